/*
 * Describes an update result: a boxed updStatus flag and a nested InfoBean with the details of one
 * release. Those details include apk file and name, version name and number, explanation text,
 * file size, timestamps, user ids and update flags. There is no logic beyond getters and setters,
 * so callers read info and updStatus and decide what to do themselves.
 */
package com.privebex.zhibao.bean;

import java.util.List;

public class UpDataBean {

    private InfoBean info;
    /**
     * updStatus is boxed and starts null, and info is also null until set, so callers must check
     * both before reading InfoBean fields.
     */
    private Boolean updStatus;

    public InfoBean getInfo() {
        return info;
    }

    public Boolean getUpdStatus() {
        return updStatus;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setUpdStatus(Boolean updStatus) {
        this.updStatus = updStatus;
    }

    /**
     * Static nested class, so it can be created without an UpDataBean instance, as in new
     * UpDataBean.InfoBean().
     */
    public static class InfoBean {
        private String apkFile;
        private String apkFileName;
        private String code;
        private String concurrencyStamp;
        private String explain;
        /**
         * fileSize and code are kept as strings, so any arithmetic or numeric comparison on them
         * needs parsing first.
         */
        private String fileSize;
        private String updPhones;
        /**
         * setUpdUsers stores the list reference as given, so later changes to that list show
         * through getUpdUsers; the field is null until set.
         */
        private List<Integer> updUsers;
        private String versionName;
        private long addUserId;
        private long addtime;
        private long delUserId;
        private long id;
        private long onlineTime;
        private long updUserId;
        private long updtime;
        /**
         * versionNum is a long, so two releases can be ordered by plain numeric comparison. The
         * ids and time values are also primitive longs and read 0 when never set.
         */
        private long versionNum;
        private long versionStatus;
        /**
         * The accessor pair for this field is isDelete() and setDelete(boolean).
         */
        private boolean isDelete;
        private boolean allUpdType;
        /**
         * The three booleans are primitive and read false when never set.
         */
        private boolean forceUpdType;

        public long getAddUserId() {
            return addUserId;
        }

        public long getAddtime() {
            return addtime;
        }

        public String getApkFile() {
            return apkFile;
        }

        public String getApkFileName() {
            return apkFileName;
        }

        public String getCode() {
            return code;
        }

        public String getConcurrencyStamp() {
            return concurrencyStamp;
        }

        public long getDelUserId() {
            return delUserId;
        }

        public String getExplain() {
            return explain;
        }

        public String getFileSize() {
            return fileSize;
        }

        public long getId() {
            return id;
        }

        public long getOnlineTime() {
            return onlineTime;
        }

        public String getUpdPhones() {
            return updPhones;
        }

        public long getUpdUserId() {
            return updUserId;
        }

        public List<Integer> getUpdUsers() {
            return updUsers;
        }

        public long getUpdtime() {
            return updtime;
        }

        public String getVersionName() {
            return versionName;
        }

        public long getVersionNum() {
            return versionNum;
        }

        public long getVersionStatus() {
            return versionStatus;
        }

        public boolean isAllUpdType() {
            return allUpdType;
        }

        public boolean isDelete() {
            return isDelete;
        }

        public boolean isForceUpdType() {
            return forceUpdType;
        }

        public void setAddUserId(long addUserId) {
            this.addUserId = addUserId;
        }

        public void setAddtime(long addtime) {
            this.addtime = addtime;
        }

        public void setAllUpdType(boolean allUpdType) {
            this.allUpdType = allUpdType;
        }

        public void setApkFile(String apkFile) {
            this.apkFile = apkFile;
        }

        public void setApkFileName(String apkFileName) {
            this.apkFileName = apkFileName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setConcurrencyStamp(String concurrencyStamp) {
            this.concurrencyStamp = concurrencyStamp;
        }

        public void setDelUserId(long delUserId) {
            this.delUserId = delUserId;
        }

        /**
         * The parameter is named delete, so assigning isDelete needs no this. prefix.
         */
        public void setDelete(boolean delete) {
            isDelete = delete;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public void setForceUpdType(boolean forceUpdType) {
            this.forceUpdType = forceUpdType;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setOnlineTime(long onlineTime) {
            this.onlineTime = onlineTime;
        }

        public void setUpdPhones(String updPhones) {
            this.updPhones = updPhones;
        }

        public void setUpdUserId(long updUserId) {
            this.updUserId = updUserId;
        }

        public void setUpdUsers(List<Integer> updUsers) {
            this.updUsers = updUsers;
        }

        public void setUpdtime(long updtime) {
            this.updtime = updtime;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setVersionNum(long versionNum) {
            this.versionNum = versionNum;
        }

        public void setVersionStatus(long versionStatus) {
            this.versionStatus = versionStatus;
        }
    }
}
