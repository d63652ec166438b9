package com.ys.arowana.bean;

/**
 * A file to upload: the JSON key its returned URL is sent under and the local path of the file.
 */
public class FileBean {

    private String fileKey;
    private String fileName;

    public FileBean(String fileKey, String fileName) {
        this.fileKey = fileKey;
        this.fileName = fileName;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
