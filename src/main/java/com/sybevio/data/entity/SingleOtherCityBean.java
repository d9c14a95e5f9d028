/*
 * Nests values three levels deep: datalist holds entries, each with a c object carrying c3 and an
 * f object carrying the f1 list of six-string records. A read such as
 * getDatalist().get(i).getF().getF1().get(j).getFa() passes through four references that stay null
 * until set, so each link needs a check. Lists are returned as stored, not copied.
 */
package com.sybevio.data.entity;

import java.util.List;

public class SingleOtherCityBean {
    private List<DatalistEntity> datalist;

    public List<DatalistEntity> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<DatalistEntity> datalist) {
        this.datalist = datalist;
    }

    /**
     * c and f are set independently, so an entry may have one without the other.
     */
    public static class DatalistEntity {
        private CEntity c;
        private FEntity f;

        public CEntity getC() {
            return c;
        }

        public void setC(CEntity c) {
            this.c = c;
        }

        public FEntity getF() {
            return f;
        }

        public void setF(FEntity f) {
            this.f = f;
        }

        public static class CEntity {
            private String c3;

            public String getC3() {
                return c3;
            }

            public void setC3(String c3) {
                this.c3 = c3;
            }
        }

        /**
         * f1 may hold any number of records, including none, in the order of the list given to the
         * setter.
         */
        public static class FEntity {
            private List<F1Entity> f1;

            public List<F1Entity> getF1() {
                return f1;
            }

            public void setF1(List<F1Entity> f1) {
                this.f1 = f1;
            }
        }

        /**
         * Six strings stored and returned unchanged; nothing here parses or relates them.
         */
        public static class F1Entity {
            private String fa;
            private String fb;
            private String fc;
            private String fd;
            private String ft;
            private String ftem;

            public String getFa() {
                return fa;
            }

            public void setFa(String fa) {
                this.fa = fa;
            }

            public String getFb() {
                return fb;
            }

            public void setFb(String fb) {
                this.fb = fb;
            }

            public String getFc() {
                return fc;
            }

            public void setFc(String fc) {
                this.fc = fc;
            }

            public String getFd() {
                return fd;
            }

            public void setFd(String fd) {
                this.fd = fd;
            }

            public String getFt() {
                return ft;
            }

            public void setFt(String ft) {
                this.ft = ft;
            }

            public String getFtem() {
                return ftem;
            }

            public void setFtem(String ftem) {
                this.ftem = ftem;
            }
        }
    }
}
