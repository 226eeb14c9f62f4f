/*
 * Holds one SvnClientManage in a public field, set either from credentials and a URL or from an
 * existing instance.
 */
package com.valnevex.svnkit.client;

public class getSvnClientManage {
	public SvnClientManage svnClientManage;
	public void setSvnClientManage(String svnName,  String svnPassword,
	 		                                 String svnUrl) {
		svnClientManage = new SvnClientManage(svnName,  svnPassword,
                svnUrl);
	}
	public void setSvnClientManage(SvnClientManage svnClientManage) {
		this.svnClientManage = svnClientManage;
	}
	

}
