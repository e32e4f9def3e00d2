/*
 * Serializable wrapper that holds a list of ItemOfProjectDto in its list field, which stays null
 * until it is set.
 */
package com.dortario.mvvm.personmanage.bean;

import com.dortario.mvvm.costbudget.bean.dto.ItemOfProjectDto;
import java.io.Serializable;
import java.util.List;

public class PositionListBeanResult implements Serializable {
    private List<ItemOfProjectDto> list;

    public List<ItemOfProjectDto> getList() {
        return list;
    }

    public void setList(List<ItemOfProjectDto> list) {
        this.list = list;
    }
}
