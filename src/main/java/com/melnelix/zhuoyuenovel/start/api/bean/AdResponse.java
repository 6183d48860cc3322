/*
 * Holds ad configuration in two parts: position, which gives each named placement an AdDTO with a
 * version string and a list of AdListDTO entries, and adver, which keeps a rit and app_id pair
 * under three named keys. Every class here is a plain holder whose getters return the stored field
 * as is, and no method computes or checks anything. A caller reaches one ad entry by chaining
 * getPosition(), a placement getter and getAd_list(), and since fields start out null, each step
 * of that chain can return null.
 */
package com.melnelix.zhuoyuenovel.start.api.bean;

import com.melnelix.zhuoyuenovel.base.BaseResponse;

import java.util.List;

/**
 * Inherits whatever fields BaseResponse declares in addition to position and adver.
 */
public class AdResponse extends BaseResponse {

    /**
     * Null until set; callers must check it before asking for a placement.
     */
    private PositionDTO position;
    private AdverDTO adver;

    public PositionDTO getPosition() {
        return position;
    }

    public void setPosition(PositionDTO position) {
        this.position = position;
    }

    public AdverDTO getAdver() {
        return adver;
    }

    public void setAdver(AdverDTO adver) {
        this.adver = adver;
    }

    /**
     * One AdDTO per placement name; any placement that was never set stays null, so each getter
     * can return null.
     */
    public static class PositionDTO {

        private AdDTO slot;
        private AdDTO banner;
        private AdDTO reward;
        private AdDTO interstitial;
        private AdDTO splash;
        /**
         * The four reward_ fields are placements of their own next to reward, each with a separate
         * AdDTO and list.
         */
        private AdDTO reward_reading_aloud;
        private AdDTO reward_cache;
        private AdDTO reward_auto_scroll;
        private AdDTO reward_slot;

        public AdDTO getSplash() {
            return splash;
        }

        public void setSplash(AdDTO splash) {
            this.splash = splash;
        }

        public AdDTO getInterstitial() {
            return interstitial;
        }

        public void setInterstitial(AdDTO interstitial) {
            this.interstitial = interstitial;
        }

        public AdDTO getReward() {
            return reward;
        }

        public void setReward(AdDTO reward) {
            this.reward = reward;
        }

        public AdDTO getBanner() {
            return banner;
        }

        public void setBanner(AdDTO banner) {
            this.banner = banner;
        }

        public AdDTO getSlot() {
            return slot;
        }

        public void setSlot(AdDTO slot) {
            this.slot = slot;
        }

        public AdDTO getReward_reading_aloud() {
            return reward_reading_aloud;
        }

        public void setReward_reading_aloud(AdDTO reward_reading_aloud) {
            this.reward_reading_aloud = reward_reading_aloud;
        }

        public AdDTO getReward_cache() {
            return reward_cache;
        }

        public void setReward_cache(AdDTO reward_cache) {
            this.reward_cache = reward_cache;
        }

        public AdDTO getReward_auto_scroll() {
            return reward_auto_scroll;
        }

        public void setReward_auto_scroll(AdDTO reward_auto_scroll) {
            this.reward_auto_scroll = reward_auto_scroll;
        }

        public AdDTO getReward_slot() {
            return reward_slot;
        }

        public void setReward_slot(AdDTO reward_slot) {
            this.reward_slot = reward_slot;
        }

        /**
         * Pairs a version string with the entries for one placement; AdListDTO has its own
         * ad_version field, and nothing here compares the two.
         */
        public static class AdDTO {
            private String ad_version;
            private List<AdListDTO> ad_list;

            public String getAd_version() {
                return ad_version;
            }

            public void setAd_version(String ad_version) {
                this.ad_version = ad_version;
            }

            /**
             * Returns the stored list itself, not a copy, so changes made through it affect this
             * AdDTO; it may be null.
             */
            public List<AdListDTO> getAd_list() {
                return ad_list;
            }

            public void setAd_list(List<AdListDTO> ad_list) {
                this.ad_list = ad_list;
            }
        }
    }

    /**
     * Describes one ad entry; it is nested directly in AdResponse even though AdDTO lists are
     * where it is held.
     */
    public static class AdListDTO {

        /**
         * The int fields default to 0 when never set while the String fields default to null, so a
         * 0 here cannot be told apart from a missing value.
         */
        private int ad_id;
        private String ad_type;
        private int weight;
        private int display_num;
        private int new_user_ignore;
        private int read_time_ignore;
        /**
         * Times are kept as raw strings; nothing here parses or range-checks them, so any
         * comparison between them must parse them first.
         */
        private String start_time;
        private String end_time;
        private String ad_version;
        private String start_effect_time;
        private String end_effect_time;
        private String adver_code;
        private String ad_app_id;
        private String rit;
        private String position;
        private String ad_key;
        private String update_time;

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public int getAd_id() {
            return ad_id;
        }

        public void setAd_id(int ad_id) {
            this.ad_id = ad_id;
        }

        public String getAd_type() {
            return ad_type;
        }

        public void setAd_type(String ad_type) {
            this.ad_type = ad_type;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getDisplay_num() {
            return display_num;
        }

        public void setDisplay_num(int display_num) {
            this.display_num = display_num;
        }

        public int getNew_user_ignore() {
            return new_user_ignore;
        }

        public void setNew_user_ignore(int new_user_ignore) {
            this.new_user_ignore = new_user_ignore;
        }

        public int getRead_time_ignore() {
            return read_time_ignore;
        }

        public void setRead_time_ignore(int read_time_ignore) {
            this.read_time_ignore = read_time_ignore;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getAd_version() {
            return ad_version;
        }

        public void setAd_version(String ad_version) {
            this.ad_version = ad_version;
        }

        public String getStart_effect_time() {
            return start_effect_time;
        }

        public void setStart_effect_time(String start_effect_time) {
            this.start_effect_time = start_effect_time;
        }

        public String getEnd_effect_time() {
            return end_effect_time;
        }

        public void setEnd_effect_time(String end_effect_time) {
            this.end_effect_time = end_effect_time;
        }

        public String getAdver_code() {
            return adver_code;
        }

        public void setAdver_code(String adver_code) {
            this.adver_code = adver_code;
        }

        public String getAd_app_id() {
            return ad_app_id;
        }

        public void setAd_app_id(String ad_app_id) {
            this.ad_app_id = ad_app_id;
        }

        public String getRit() {
            return rit;
        }

        public void setRit(String rit) {
            this.rit = rit;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getAd_key() {
            return ad_key;
        }

        public void setAd_key(String ad_key) {
            this.ad_key = ad_key;
        }
    }

    /**
     * Holds three YoulianghuiDTO values under the keys youlianghui, chuanshanjia and gromore, all
     * with the same rit and app_id shape.
     */
    public static class AdverDTO {

        private YoulianghuiDTO youlianghui;

        public YoulianghuiDTO getChuanshanjia() {
            return chuanshanjia;
        }

        /**
         * Declared after its getter, which Java allows because a method may read a field declared
         * later in the class.
         */
        private YoulianghuiDTO chuanshanjia;
        private YoulianghuiDTO gromore;

        public YoulianghuiDTO getGromore() {
            return gromore;
        }

        public YoulianghuiDTO getYoulianghui() {
            return youlianghui;
        }

        public void setYoulianghui(YoulianghuiDTO youlianghui) {
            this.youlianghui = youlianghui;
        }

        /**
         * A rit and app_id pair reused for each key of AdverDTO; either may be null when it was
         * never set.
         */
        public static class YoulianghuiDTO {

            private String rit;
            private String app_id;

            public String getRit() {
                return rit;
            }

            public void setRit(String rit) {
                this.rit = rit;
            }

            public String getApp_id() {
                return app_id;
            }

            public void setApp_id(String app_id) {
                this.app_id = app_id;
            }
        }
    }
}
