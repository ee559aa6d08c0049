/*
 * Gathers a type_id and product_id with email, content and image strings into a public Body; it
 * does not extend BaseRequest.
 */
package com.dorbevo.network.base.bean.request;

public class PostFeedbackRequest {
    public Body body;

    public PostFeedbackRequest(int type_id, int product_id, String email, String content, String image) {
        body = new Body();
        body.type_id = type_id;
        body.product_id = product_id;
        body.email = email;
        body.content = content;
        body.image = image;
    }

    public class Body {
        /**
         * The two ids are primitive ints, so passing 0 stores 0 rather than leaving them unset.
         */
        public int type_id;
        public int product_id;
        public String email;
        public String content;
        public String image;
    }
}
