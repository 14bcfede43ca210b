/*
 * Evaluation payload shape: the outer class is empty, and DataBean has setters only. They cover an
 * order cart item id, text, four star ratings and images. Nothing here reads the fields back, and
 * unset fields stay null.
 */
package cn.com.jalvevex.shopping.Bean;

public class ApiOrderEvaluate {

    public static class DataBean {
        private Integer orderCartInfoId;
        private String context;
        /**
         * The four star ratings are strings, not numbers, so a numeric score must be converted
         * before it is set.
         */
        private String starDescribe;
        private String starLogistics;
        private String starSendgoods;
        private String starService;
        /**
         * images is one string, not a list.
         */
        private String images;

        public void setOrderCartInfoId(Integer orderCartInfoId) {
            this.orderCartInfoId = orderCartInfoId;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public void setStarDescribe(String starDescribe) {
            this.starDescribe = starDescribe;
        }

        public void setStarLogistics(String starLogistics) {
            this.starLogistics = starLogistics;
        }

        public void setStarSendgoods(String starSendgoods) {
            this.starSendgoods = starSendgoods;
        }

        public void setStarService(String starService) {
            this.starService = starService;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }
}
