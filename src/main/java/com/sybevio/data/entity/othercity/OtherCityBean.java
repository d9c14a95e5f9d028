/*
 * Holds two separate city lists, citycode and poicity, each null until set. Entries in both lists
 * carry areaid and cityname, but only CitycodeEntity also has letter. The two types share no
 * parent, so code that handles both lists must treat them separately.
 */
package com.sybevio.data.entity.othercity;

import java.util.List;

public class OtherCityBean {
    /**
     * Entries keep the order they were given in; the bean never sorts them or removes duplicates.
     */
    private List<CitycodeEntity> citycode;
    private List<PoicityEntity> poicity;

    public List<CitycodeEntity> getCitycode() {
        return citycode;
    }

    public void setCitycode(List<CitycodeEntity> citycode) {
        this.citycode = citycode;
    }

    public List<PoicityEntity> getPoicity() {
        return poicity;
    }

    public void setPoicity(List<PoicityEntity> poicity) {
        this.poicity = poicity;
    }

    public static class CitycodeEntity {
        private String areaid;
        private String cityname;
        /**
         * A plain string; nothing here limits it to one character or keeps the list sorted by it.
         */
        private String letter;

        public String getAreaid() {
            return areaid;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }
    }

    public static class PoicityEntity {
        private String areaid;
        private String cityname;

        public String getAreaid() {
            return areaid;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }
    }
}
