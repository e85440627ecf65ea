/*
 * Holds the parsed home_slider answer: status, message and a list of beans that each carry one
 * image string. The Gson converter sets the fields, and absent keys stay null or 0.
 */
package com.peltanor.apimodel;

import java.util.ArrayList;

/** Answer of home_slider: the banner images. */
public class HomeSliderModal {

    private int status;
    private String message;
    private ArrayList<SliderBean> slider;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<SliderBean> getSlider() {
        return slider;
    }

    /** One banner image. */
    public static class SliderBean {

        private String image;

        public String getImage() {
            return image;
        }
    }
}
