/*
 * Snapshots an AdRequestInfo into final fields. The constructor first hands the superclass a
 * parameter SparseArray built from the source's values, then reads the same getters again into its
 * own fields. Each overridden getter returns its field, so callers see the values captured at
 * construction rather than whatever the superclass holds. The source's extra config goes only into
 * the parameter array; no field or override here keeps it.
 */
package com.lorradex.ad;

import android.util.SparseArray;

import com.lorradex.annotation.Metadata;
import com.lorradex.request.AdRequestInfo;

@Metadata(value = {0, 1, 163, 58})
public class BaseAd extends AdRequestInfo {
    // Each field is assigned once in the constructor from the matching getter of the source
    // request and never recomputed.
    public final String placementId;
    public final String title;
    public final String subtitle;
    public final String description;
    public final boolean visible;
    public final int minWidth;
    public final int height;
    public final float ratio;
    public final float scale;
    public final boolean closable;
    public final boolean skippable;
    public final int duration;
    public final String landingUrl;
    public final int priority;
    public final String format;
    public final int count;
    public final String extra;
    public final String imageUrl;
    public final Object payload;
    public final String videoUrl;
    public final int rewardAmount;
    public final boolean muted;
    // Holds the array reference returned by the source's getSizes; no copy is made here, so
    // changes to that array show through getSizes.
    public final int[] sizes;
    public final int orientation;
    public final String clickUrl;
    public final int maxCount;

    // Static because it must run before the super call, which Java requires to come first in the
    // constructor. It copies every property, plus the extra config, into a Builder seeded with the
    // source's getSource value and returns the built values as a SparseArray. A null argument
    // throws NullPointerException at getSource.
    private static SparseArray<Object> buildParams(AdRequestInfo adRequestInfo) {
        return new AdRequestInfo.Builder(adRequestInfo.getSource())
                .setPlacementId(adRequestInfo.getPlacementId())
                .setTitle(adRequestInfo.getTitle())
                .setSubtitle(adRequestInfo.getSubtitle())
                .setDescription(adRequestInfo.getDescription())
                .setVisible(adRequestInfo.isVisible())
                .setMinWidth(adRequestInfo.getMinWidth())
                .setHeight(adRequestInfo.getHeight())
                .setRatio(adRequestInfo.getRatio())
                .setScale(adRequestInfo.getScale())
                .setClosable(adRequestInfo.isClosable())
                .setSkippable(adRequestInfo.isSkippable())
                .setDuration(adRequestInfo.getDuration())
                .setLandingUrl(adRequestInfo.getLandingUrl())
                .setClickUrl(adRequestInfo.getClickUrl())
                .setOrientation(adRequestInfo.getOrientation())
                .setMaxCount(adRequestInfo.getMaxCount())
                .setSizes(adRequestInfo.getSizes())
                .setPriority(adRequestInfo.getPriority())
                .setFormat(adRequestInfo.getFormat())
                .setCount(adRequestInfo.getCount())
                .setExtra(adRequestInfo.getExtra())
                .setImageUrl(adRequestInfo.getImageUrl())
                .setPayload(adRequestInfo.getPayload())
                .setExtraConfig(adRequestInfo.getExtraConfig())
                .setVideoUrl(adRequestInfo.getVideoUrl())
                .setRewardAmount(adRequestInfo.getRewardAmount())
                .setMuted(adRequestInfo.isMuted())
                .build().values.sparseArray();
    }

    // The source must be non-null and is read twice, once by buildParams and once for the fields
    // below; a getter returning different values between reads would leave the parameter array and
    // the fields out of step.
    public BaseAd(AdRequestInfo adRequestInfo) {
        // The source value goes to the superclass both here and as the Builder's seed inside
        // buildParams.
        super(buildParams(adRequestInfo), adRequestInfo.getSource());
        // Assignment order differs from the builder calls, which has no effect because each line
        // is an independent read.
        this.placementId = adRequestInfo.getPlacementId();
        this.title = adRequestInfo.getTitle();
        this.subtitle = adRequestInfo.getSubtitle();
        this.description = adRequestInfo.getDescription();
        this.visible = adRequestInfo.isVisible();
        this.minWidth = adRequestInfo.getMinWidth();
        this.height = adRequestInfo.getHeight();
        this.ratio = adRequestInfo.getRatio();
        this.scale = adRequestInfo.getScale();
        this.closable = adRequestInfo.isClosable();
        this.skippable = adRequestInfo.isSkippable();
        this.duration = adRequestInfo.getDuration();
        this.landingUrl = adRequestInfo.getLandingUrl();
        this.priority = adRequestInfo.getPriority();
        this.format = adRequestInfo.getFormat();
        this.count = adRequestInfo.getCount();
        this.extra = adRequestInfo.getExtra();
        this.imageUrl = adRequestInfo.getImageUrl();
        this.payload = adRequestInfo.getPayload();
        this.videoUrl = adRequestInfo.getVideoUrl();
        this.rewardAmount = adRequestInfo.getRewardAmount();
        this.muted = adRequestInfo.isMuted();
        this.sizes = adRequestInfo.getSizes();
        this.orientation = adRequestInfo.getOrientation();
        this.clickUrl = adRequestInfo.getClickUrl();
        this.maxCount = adRequestInfo.getMaxCount();
    }

    @Override
    public String getPlacementId() {
        return this.placementId;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public boolean isVisible() {
        return this.visible;
    }

    @Override
    public int getMinWidth() {
        return this.minWidth;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public float getRatio() {
        return this.ratio;
    }

    @Override
    public float getScale() {
        return this.scale;
    }

    @Override
    public int getDuration() {
        return this.duration;
    }

    @Override
    public int getMaxCount() {
        return this.maxCount;
    }

    @Override
    public String getLandingUrl() {
        return this.landingUrl;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    @Override
    public String getFormat() {
        return this.format;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public String getExtra() {
        return this.extra;
    }

    @Override
    public String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public Object getPayload() {
        return this.payload;
    }

    @Override
    public String getVideoUrl() {
        return this.videoUrl;
    }

    @Override
    public int getRewardAmount() {
        return this.rewardAmount;
    }

    @Override
    public boolean isMuted() {
        return this.muted;
    }

    @Override
    public boolean isSkippable() {
        return this.skippable;
    }

    // Returns the stored array itself, so a caller writing into it changes the sizes this request
    // reports.
    @Override
    public int[] getSizes() {
        return this.sizes;
    }

    @Override
    public String getClickUrl() {
        return this.clickUrl;
    }

    @Override
    public boolean isClosable() {
        return this.closable;
    }

    @Override
    public int getOrientation() {
        return this.orientation;
    }
}
