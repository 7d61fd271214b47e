package com.veldelia.app.data;

/**
 * The first-charge offer: its option, picture and video.
 */
public class FirstChargeActivityVO {

    private CoinChargeData option;
    private ImageInfo text_img_info;
    private VideoInfo video_info;

    public CoinChargeData getOption() {
        return option;
    }

    public void setOption(CoinChargeData option) {
        this.option = option;
    }

    public ImageInfo getText_img_info() {
        return text_img_info;
    }

    public void setText_img_info(ImageInfo text_img_info) {
        this.text_img_info = text_img_info;
    }

    public VideoInfo getVideo_info() {
        return video_info;
    }

    public void setVideo_info(VideoInfo video_info) {
        this.video_info = video_info;
    }

    /** Time left of the offer in ms, shared by the views that show it. */
    public static long countDownDuration;
}
