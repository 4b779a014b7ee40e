package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

/**
 * Model of the filter panels (SearchAdapter, HotelEntityAdapter), built on the client from
 * suppliers, categories, levels and fixed choices. A TagsEntity is one section: its id, its title
 * and its choices.
 */
public class HotelEntity {

    public static class TagsEntity {
        public String tagsName;
        public String tagsId;
        public ArrayList<TagInfo> tagInfoList;

        /**
         * One choice of a section. tagsId names the section it belongs to; isChecked is whether the
         * choice is ticked and starts false.
         */
        public static class TagInfo {
            public String tagsId;
            public String tagId;
            public String tagName;
            public boolean isChecked = false;

            public TagInfo() {
            }

            public TagInfo(String tagsId, String tagId, String tagName) {
                this.tagsId = tagsId;
                this.tagId = tagId;
                this.tagName = tagName;
            }

            @Override
            public String toString() {
                return "TagInfo{" +
                        "tagsId='" + tagsId + '\'' +
                        ", tagId='" + tagId + '\'' +
                        ", tagName='" + tagName + '\'' +
                        ", isChecked=" + isChecked +
                        '}';
            }
        }
    }
}
