/*
 * Holds SVN credentials and a repository URL and builds a client manager from them, or wraps a
 * client manager the caller supplies. Other code reaches that manager through its getter, or gets
 * an SvnImpl bound to this object through getMethod.
 */
package com.valnevex.svnkit.client;

import com.valnevex.svnkit.SvnImpl;

import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.SVNURL;
import org.tmatesoft.svn.core.auth.ISVNAuthenticationManager;
import org.tmatesoft.svn.core.internal.wc.DefaultSVNOptions;
import org.tmatesoft.svn.core.io.SVNRepository;
import org.tmatesoft.svn.core.io.SVNRepositoryFactory;
import org.tmatesoft.svn.core.wc.SVNClientManager;
import org.tmatesoft.svn.core.wc.SVNWCUtil;

//权限管理器 - 调用授权管理器后，有了权限才能进行版本控制，否则就是一个游客
//SVNClientManager 创建权限管理器
	//authManager 权限管理器
	//options SVN配置
	//用户名与密码
    //通过这个代表客户端的对象，就可以操作SVN服务器进行消息交换了。

public class SvnClientManage {
	/** svn用户名 */
	private String svnName;
	/** svn密码 */
	private String svnPassword;
	/** svn路径 */
	private String svnUrl;
	/** SVN代表客户端的对象 */
	private SVNClientManager svnClientManager = null;
	
	/**
	 * Wraps an existing client manager. Name, password and URL stay null here, so their getters
	 * return null for objects built this way.
	 */
	public SvnClientManage(SVNClientManager svnClientManager){
		this.svnClientManager = svnClientManager;
	}
	
	public SvnClientManage(String svnName, String svnPassword, String svnUrl) {
		SVNRepository repository = null;
		try {
			SVNURL myUrl = SVNURL.parseURIEncoded(svnUrl);
			repository = SVNRepositoryFactory.create(myUrl);
		} catch (SVNException e) {
		}
		this.svnName = svnName;
		this.svnPassword = svnPassword;
		this.svnUrl = svnUrl;
		// 权限管理器
		ISVNAuthenticationManager authManager = SVNWCUtil.createDefaultAuthenticationManager(svnName,svnPassword.toCharArray()); 
		// Parsing and creating sit in a try with an empty catch, so a URL that cannot be parsed
		// leaves repository null, and the authentication manager is then not attached to it.
		if (repository != null) {
			repository.setAuthenticationManager(authManager);
		}
		// SVN配置
		DefaultSVNOptions options = SVNWCUtil.createDefaultOptions(true);  
		// 创建权限管理器
		svnClientManager = SVNClientManager.newInstance(options, authManager);
	}


	public String getSvnName() {
		return svnName;
	}

	public String getSvnPassword() {
		return svnPassword;
	}

	public String getSvnUrl() {
		return svnUrl;
	}

	public SVNClientManager getSvnClientManager() {
		return svnClientManager;
	}

	/**
	 * Each call builds a new SvnImpl around this object.
	 */
	public SvnImpl getMethod() {
		return new SvnImpl(this);
	}
}
