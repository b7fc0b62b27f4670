package com.elrivia.help.bean.list.department;

public class DepartmentBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
