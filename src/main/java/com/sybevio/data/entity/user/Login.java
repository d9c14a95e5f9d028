/*
 * Holds a result, des and a profService list, and can be written with Java serialization. The
 * nested entity therefore implements Serializable too, and the list must also be a serializable
 * List at runtime.
 */
package com.sybevio.data.entity.user;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the class's members, so changing them
 * makes earlier serialized forms unreadable.
 */
public class Login implements Serializable {
    private String result;
    private String des;
    private List<ProfServiceEntity> profService;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public List<ProfServiceEntity> getProfService() {
        return profService;
    }

    public void setProfService(List<ProfServiceEntity> profService) {
        this.profService = profService;
    }

    public static class ProfServiceEntity implements Serializable {
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
