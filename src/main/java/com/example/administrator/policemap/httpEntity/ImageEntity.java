package com.example.administrator.policemap.httpEntity;

/**
 * The name the server stored an uploaded image under.
 */
public class ImageEntity {

    /**
     * imageName : 1470000000000_big.png
     */

    private String imageName;

    public ImageEntity(String imageName) {
        this.imageName = imageName;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    /**
     * Makes the uploaded image the avatar of the account with this username.
     */
    public static class Request {

        /**
         * imageName : 1470000000000_big.png
         * username : 13900000000
         */

        private String imageName;
        private String username;

        public Request(String imageName, String username) {
            this.imageName = imageName;
            this.username = username;
        }

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
