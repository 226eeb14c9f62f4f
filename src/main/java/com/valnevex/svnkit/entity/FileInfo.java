/*
 * Holds one file's SVN record as plain strings: name, revision number, author, commit date,
 * repository URL and commit message. As the tests show, SvnImpl and SvnFactory fill it from the
 * working copy, the server or the file's log, and callers read it back through the getters. Each
 * field stays null until it is set.
 */
package com.valnevex.svnkit.entity;

/**
 * 文件信息
 */
public class FileInfo {

	/** 文件名称 */
	private String name;

	/** 版本号 */
	private String version;

	/** 提交人 */
	private String author;

	/** 提交日期 */
	private String submitDate;

	/** 文件的svn路径 */
	private String svnUrl;

	/** 提交日志 */
	private String commitLog;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getSubmitDate() {
		return submitDate;
	}

	public void setSubmitDate(String submitDate) {
		this.submitDate = submitDate;
	}

	public String getSvnUrl() {
		return svnUrl;
	}

	public void setSvnUrl(String svnUrl) {
		this.svnUrl = svnUrl;
	}

	public String getCommitLog() {
		return commitLog;
	}

	public void setCommitLog(String commitLog) {
		this.commitLog = commitLog;
	}

	@Override
	public String toString() {
		// Lists every field, and a field that was never set shows as the text null.
		return "FileInfo [name=" + name + ", version=" + version + ", author=" + author + ", submitDate="
				+ submitDate + ", svnUrl=" + svnUrl + ", commitLog=" + commitLog + "]";
	}
}
