/*
 * Wraps an ArrayList of YearsModel in one public field, and the getter returns that same list
 * object.
 */
package com.dravebex.india.spl;

import java.util.ArrayList;

public class ArrayYearsModel
{
    public ArrayList<YearsModel> list;

    public ArrayList<YearsModel> getList()
    {
        return list;
    }

    public void setList(ArrayList<YearsModel> list)
    {
        this.list = list;
    }
}
