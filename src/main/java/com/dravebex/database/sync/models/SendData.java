/*
 * Wraps a list of ProjectManagerViewModel in one field, Data, reached through a plain getter and
 * setter.
 */
package com.dravebex.database.sync.models;

import java.util.List;

public class SendData {
    List<ProjectManagerViewModel> Data;

    public List<ProjectManagerViewModel> getData() {
        return Data;
    }

    public void setData(List<ProjectManagerViewModel> data) {
        Data = data;
    }
}
