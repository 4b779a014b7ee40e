/*
 * Describes one app release: ids, apk_url, upgrade_point text, version code, minimum version,
 * status, type, upload flag and create and update times, all strings.
 */
package com.zc.clb.mvp.model.entity;

public class Version {
        public String id;
        public String app_id;
        public String apk_url;
        public String upgrade_point;
        /**
         * Held as a string, so comparing versions needs parsing first; compared as text, "10"
         * sorts before "9".
         */
        public String version_code;//版本号
        public String status;
        public String type;
        public String create_time;
        public String update_time;
        public String version_mini;
        public String version_id;
        public String is_upload;
}
