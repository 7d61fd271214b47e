/*
 * Groups an OnlineStatus with a nested Profile of int age and UserCountry. Each object is a
 * separate reference that stays null until set, so reading the country needs both getProfile and
 * getCountry_region checked for null.
 */
package com.veldelia.app.data;

/**
 * The extend part of a user: online state and profile.
 */
public class UserExtend {

    private OnlineStatus online_status;
    private Profile profile;

    public OnlineStatus getOnline_status() {
        return online_status;
    }

    public void setOnline_status(OnlineStatus online_status) {
        this.online_status = online_status;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public static class Profile {

        /**
         * Reads 0 until setAge runs, so an unset age and an age of zero look the same.
         */
        private int age;

        private UserCountry country_region;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public UserCountry getCountry_region() {
            return country_region;
        }

        public void setCountry_region(UserCountry country_region) {
            this.country_region = country_region;
        }
    }
}
