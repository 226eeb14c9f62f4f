/*
 * Holds two separate routines. main sorts one fixed property string into a FileInfo by its key
 * prefix. An instance imports a local file or folder into the repository. The constructor
 * registers WebDAV support and builds the static client manager from the fixed URL and
 * credentials, so each new instance replaces the manager that doImport uses.
 */
package com.valnevex.svnkit.demo;

import com.valnevex.svnkit.entity.FileInfo;
import com.valnevex.svnkit.util.ComputeRunTime;
import com.valnevex.svnkit.util.SvnMessage;

import java.io.File;

import org.tmatesoft.svn.core.SVNCommitInfo;
import org.tmatesoft.svn.core.SVNDepth;
import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.SVNURL;
import org.tmatesoft.svn.core.auth.ISVNAuthenticationManager;
import org.tmatesoft.svn.core.internal.io.dav.DAVRepositoryFactory;
import org.tmatesoft.svn.core.internal.wc.DefaultSVNOptions;
import org.tmatesoft.svn.core.io.SVNRepository;
import org.tmatesoft.svn.core.io.SVNRepositoryFactory;
import org.tmatesoft.svn.core.wc.SVNClientManager;
import org.tmatesoft.svn.core.wc.SVNWCUtil;

/**
 * @ClassName: Demo1
 */
public class Demo1 {
	// 版本库URL
		private static String url = "https://svn-host.example/svn";
		// 用户名
		private static String name =  "root";
		// 密码
		private static String password = "<svn-password>";
		
		// 代表客户端的对象
		private static SVNClientManager svnClientManager;
	
	public static void main(String[] arg) {
		// With this value the author branch is taken: splitting on "svn:author=" gives ["",
		// "root"], so the name becomes root and is printed.
		String stringValue = "svn:author=root";
		
		FileInfo fileInfo = new FileInfo();
		// Keys are checked in the order date, author, log, so a string that holds several of them
		// goes to the first match only.
		if (stringValue.contains("svn:date")) {
			String[] strings = stringValue.split("svn:date=");
 			if(strings.length > 1) {
 				//提交时间
 				fileInfo.setSubmitDate(strings[1]);
			}
		} else if(stringValue.contains("svn:author")) {
			String[] strings = stringValue.split("svn:author=");
			if(strings.length > 1) {
				//提交人
				fileInfo.setName(strings[1]);
				System.out.println(strings[1]);
			}
		} else if (stringValue.contains("svn:log")) {
 			String[] strings = stringValue.split("svn:log=");
 			if(strings.length > 1) {
 				//提交日志
 				fileInfo.setCommitLog(strings[1]);
			} 			
		} else {
			//版本号和文件名称无法区别，尝试解析为版本号，失败则当作文件名称
			try {
				// A string with none of the keys that parses as an int, such as "42", becomes the
				// version. Anything else, including numbers beyond int range, is reported as a
				// file name.
				Integer.parseInt(stringValue);
				//版本号
				fileInfo.setVersion(stringValue);
			}catch (NumberFormatException e){
				System.out.println("是文件名称："+stringValue);
			}
		}
	}
	
	public Demo1() {
		// 初始化库
 		DAVRepositoryFactory.setup();
 		SVNURL repositoryURL = null;
		SVNRepository repository = null;
		// The DAV setup above registers http and https support, which create needs for this https
		// URL.
		try {
			repositoryURL = SVNURL.parseURIEncoded(url);
			repository =SVNRepositoryFactory.create(repositoryURL);
		} catch (SVNException e) {
		}
		// 创建认证
		ISVNAuthenticationManager authManager = SVNWCUtil.createDefaultAuthenticationManager(name, password.toCharArray());
		// 给库设置认证信息
		repository.setAuthenticationManager(authManager);
 		// 创建默认的配置项
		DefaultSVNOptions options = SVNWCUtil.createDefaultOptions(true);
		// 创建客户端管理类
		svnClientManager = SVNClientManager.newInstance(options,authManager);
	}
	
	
	public String doImport(String svnServerSavePath, String filePath) {
 		return doImport("新增数据", svnServerSavePath, filePath);
	}

	/**
	 * Imports filePath recursively to svnServerSavePath as one commit with the given message.
	 * Returns the commit info text on success, or DEFEATED when the URL cannot be parsed or the
	 * import throws.
	 */
	public String doImport(String commitMessage, String svnServerSavePath, String filePath) {
 		ComputeRunTime computeRunTime = new ComputeRunTime();
 		System.out.println("--------导入操作--------");
 		//要导入到SVN服务器的本地文件路径
 		File file = new File(filePath);
 		//要存放到SVN服务器的路径
 		SVNURL svnurl = null;
		try {
			svnurl = SVNURL.parseURIEncoded(svnServerSavePath);
		} catch (SVNException e1) {
			e1.printStackTrace();
			return SvnMessage.DEFEATED.getValue();
		}
 		SVNCommitInfo commitInfo = null;
 		try {
 			commitInfo = svnClientManager.getCommitClient().doImport(file, svnurl, commitMessage, null, false, false,	SVNDepth.INFINITY);
		} catch (SVNException e) {
 			e.printStackTrace();
		}
 		// The time is recorded whether or not the import succeeded; a failed import returns DEFEATED.
 		computeRunTime.end("执行导入操作");
 		return commitInfo == null ? SvnMessage.DEFEATED.getValue() : commitInfo.toString();
	}
 
	
}
