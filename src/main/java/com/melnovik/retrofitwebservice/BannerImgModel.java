package com.melnovik.retrofitwebservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One banner: of the banners reply (image, priority, target, target_id, target_name) and of
 * listpopular (banner_image, id, target, target_name). Callers decode image, banner_image,
 * priority and id, and the listpopular target; the banners reply's target fields are read
 * as plain text, as is target_name in both.
 */
public class BannerImgModel {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("banner_image")
    private String bannerImage;
    @Expose
    @SerializedName("priority")
    private String priority;
    @Expose
    @SerializedName("target")
    private String target;
    @Expose
    @SerializedName("target_id")
    private String targetId;
    @Expose
    @SerializedName("target_name")
    private String targetName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }
}
