/*
 * A plain bean with a getter and a setter for each field: id, uri, API key, sha1, version code and
 * the M3U flag. CREATOR gives BaseEntity's shared creator this class, so it can rebuild a
 * PackageModel.
 */
package com.app.data.model;

import com.app.domain.entity.BaseEntity;

/** A saved package: an IPTV bundle (isM3u 0), whose uri is the backend address, or an M3U list. */
public class PackageModel extends BaseEntity {
    public static final BaseEntity.Creator<PackageModel> CREATOR =
            new BaseEntity.Creator<>(PackageModel.class);

    private long id;
    private String uri;
    private String apiKey;
    private String sha1;
    private int versionCode;
    /**
     * Only 0 marks an IPTV bundle; any other value is treated as an M3U list.
     */
    private int isM3u;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getSha1() {
        return sha1;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getIsM3u() {
        return isM3u;
    }

    public void setIsM3u(int isM3u) {
        this.isM3u = isM3u;
    }
}
