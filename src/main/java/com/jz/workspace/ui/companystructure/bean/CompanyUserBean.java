/*
 * A serializable user record read by Gson, where each of id, name, avatar and phone accepts either
 * of two JSON keys. Equality and hashing use only id, while ordering compares id first and then
 * name. Selection flags and contact-list grouping fields carry view state. selectTag, letter and
 * title are transient, so Java serialization drops them, and Gson skips them by default. Role
 * checks match exact strings in the labels list.
 */
package com.jz.workspace.ui.companystructure.bean;

import com.google.gson.annotations.SerializedName;
import com.jz.workspace.ui.company.bean.RoleListBean;
import com.jz.workspace.ui.labor.bean.ListShitBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CompanyUserBean implements Serializable, Comparable<CompanyUserBean>, ListShitBean {
  /**
   * Gson writes the first key and accepts either key when reading; if a payload carries both, the
   * one read last wins.
   */
  @SerializedName(value = "id", alternate = "uid")
  private int id;
  @SerializedName(value = "name", alternate = "real_name")
  public String name;
  @SerializedName(value = "avatar", alternate = "head_pic")
  private String avatar;
  @SerializedName(value = "phone", alternate = "telephone")
  private String phone;
  private int status;
  private String plt_user_id;// 人力平台id
  private List<RoleListBean> roles;// 角色列表
  private String roleStr;
  private boolean is_manager;// 是否是管理员
  private boolean is_creator;// 是否是创建者
  private boolean is_super_admin;// 是否是超级管理员
  private List<Integer> department_ids;
  private String pinYin;
  private String sortLetters;// 显示数据拼音的首字母
  public boolean isSelect;
  /**
   * Starts as true, so a user stays selectable unless a caller or the payload turns it off.
   */
  private boolean enableSelect=true;//是否可选择
  /**
   * Transient, so it is lost when the bean is serialized and must be set again after a round trip.
   */
  private transient String selectTag=null;
  private List<String> labels;
  private List<List<CompanyStructureBean>> departments;
  @SerializedName("comment_name")
  public String commentName;
  @SerializedName("chat_name")
  public String chatName;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  @Override
  public String getItemName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public String getPlt_user_id() {
    return plt_user_id;
  }

  public void setPlt_user_id(String plt_user_id) {
    this.plt_user_id = plt_user_id;
  }

  public List<RoleListBean> getRoles() {
    return roles;
  }

  public void setRoles(List<RoleListBean> roles) {
    this.roles = roles;
  }

  public String getRoleStr() {
    return roleStr;
  }

  public void setRoleStr(String roleStr) {
    this.roleStr = roleStr;
  }

  public boolean isIs_manager() {
    return is_manager;
  }

  public void setIs_manager(boolean is_manager) {
    this.is_manager = is_manager;
  }

  public List<Integer> getDepartment_ids() {
    // On null this returns a fresh empty list that is not stored, so items added to it never reach
    // the bean.
    return department_ids==null?new ArrayList<>():department_ids;
  }

  public void setDepartment_ids(List<Integer> department_ids) {
    this.department_ids = department_ids;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getPinYin() {
    return pinYin;
  }

  public void setPinYin(String pinYin) {
    this.pinYin = pinYin;
  }

  public String getSortLetters() {
    return sortLetters;
  }

  public void setSortLetters(String sortLetters) {
    this.sortLetters = sortLetters;
  }

  @Override
  public boolean isSelect() {
    return isSelect;
  }

  public void setSelect(boolean select) {
    isSelect = select;
  }

  public boolean isIs_creator() {
    return is_creator;
  }

  public void setIs_creator(boolean is_creator) {
    this.is_creator = is_creator;
  }

  public boolean isIs_super_admin() {
    return is_super_admin;
  }

  public void setIs_super_admin(boolean is_super_admin) {
    this.is_super_admin = is_super_admin;
  }

  @Override
  public boolean equals(Object o) {
    // Two beans with the same id are equal even if their other fields differ, which keeps
    // hash-based sets deduplicating by id.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    CompanyUserBean that = (CompanyUserBean) o;
    return id == that.id;
  }

  @Override
  public int hashCode() {
    return Objects.hash(id);
  }

  public boolean isEnableSelect() {
    return enableSelect;
  }

  public void setEnableSelect(boolean enableSelect) {
    this.enableSelect = enableSelect;
  }

  public String getSelectTag() {
    return selectTag;
  }

  public void setSelectTag(String selectTag) {
    this.selectTag = selectTag;
  }

  @Override
  public int compareTo(CompanyUserBean o) {
    // Sorts by id ascending and uses name only to break ties. Example: ids 3 and 7 give -4, so 3
    // comes first; with equal ids, "A" sorts before "B".
    int re = id - o.id;
    return re==0?name.compareTo(o.name):re;
  }


  public List<String> getLabels() {
    return labels;
  }

  public void setLabels(List<String> labels) {
    this.labels = labels;
  }

  public List<List<CompanyStructureBean>> getDepartments() {
    return departments;
  }

  public void setDepartments(List<List<CompanyStructureBean>> departments) {
    this.departments = departments;
  }

  public boolean isProjectManager(){
    // Null or empty labels mean no role. The match is exact and case-sensitive, and the same
    // pattern repeats in the checks below.
    if (labels == null||labels.isEmpty()) return false;
    return labels.contains("project_manager");
  }
  public boolean isEnterpriseCreator(){
    if (labels == null||labels.isEmpty()) return false;
    return labels.contains("enterprise_creator");
  }
  public boolean isProjectCreator(){
    if (labels == null||labels.isEmpty()) return false;
    return labels.contains("project_creator");
  }
  public boolean isEnterpriseAdmin(){
    if (labels == null||labels.isEmpty()) return false;
    return labels.contains("enterprise_admin");
  }
  public boolean isProjectAdmin(){
    if (labels == null||labels.isEmpty()) return false;
    return labels.contains("project_admin");
  }
  public boolean isDepartmentManager(){
    if (labels == null||labels.isEmpty()) return false;
    return labels.contains("department_manager");
  }
  public boolean isLaborBlack(){
    if (labels == null||labels.isEmpty()) return false;
    return labels.contains("in_black_list");
  }

  @Override
  public boolean isDefault() {
    // Treats id 0 as the default entry, and 0 is also the value left when the payload has neither
    // id nor uid.
    return id==0;
  }

  @Override
  public void changeSelect(boolean b) {
    // Routes the interface toggle through setSelect, so both paths change the same public isSelect
    // flag.
    setSelect(b);
  }

  // 通讯录按首字母分组
  private transient String letter;
  /**
   * Transient like letter, so it has to be set again after deserialization.
   */
  private transient boolean title;
  // 人力（劳务）侧的工人 id
  @SerializedName("k_id")
  private int kId;

  public String getLetter() {
    return letter;
  }

  public void setLetter(String letter) {
    this.letter = letter;
  }

  public boolean isTitle() {
    return title;
  }

  public void setTitle(boolean title) {
    this.title = title;
  }

  public int getKId() {
    return kId;
  }
}
