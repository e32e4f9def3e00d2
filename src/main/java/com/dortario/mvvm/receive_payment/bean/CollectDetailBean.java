package com.dortario.mvvm.receive_payment.bean;

import com.dortario.common.Pdf;
import java.io.Serializable;
import java.util.List;

public class CollectDetailBean implements Serializable {
    private List<String> col_img;
    private String collect_date;
    private String collection_id;
    private String collection_type_name;
    private String contract_name;
    private String cooper_name;
    private String create_time;
    private String create_user_name;
    private String cv_price;
    private String desc;
    private String group_name;
    private String is_done_price;
    private String price;
    private List<Pdf> resource_file_list;

    public List<String> getCol_img() {
        return col_img;
    }

    public void setCol_img(List<String> col_img) {
        this.col_img = col_img;
    }

    public String getCollect_date() {
        return collect_date;
    }

    public void setCollect_date(String collect_date) {
        this.collect_date = collect_date;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    public String getCollection_type_name() {
        return collection_type_name;
    }

    public void setCollection_type_name(String collection_type_name) {
        this.collection_type_name = collection_type_name;
    }

    public String getContract_name() {
        return contract_name;
    }

    public void setContract_name(String contract_name) {
        this.contract_name = contract_name;
    }

    public String getCooper_name() {
        return cooper_name;
    }

    public void setCooper_name(String cooper_name) {
        this.cooper_name = cooper_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_user_name() {
        return create_user_name;
    }

    public void setCreate_user_name(String create_user_name) {
        this.create_user_name = create_user_name;
    }

    public String getCv_price() {
        return cv_price;
    }

    public void setCv_price(String cv_price) {
        this.cv_price = cv_price;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getIs_done_price() {
        return is_done_price;
    }

    public void setIs_done_price(String is_done_price) {
        this.is_done_price = is_done_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<Pdf> getResource_file_list() {
        return resource_file_list;
    }

    public void setResource_file_list(List<Pdf> resource_file_list) {
        this.resource_file_list = resource_file_list;
    }
}
