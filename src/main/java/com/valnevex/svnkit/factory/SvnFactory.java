/*
 * Commits files in a working-copy folder through SvnImpl in fixed steps: add the files, commit
 * them, then read back their info. It returns null as soon as the add or commit step reports
 * anything other than SUCCESS. The two commitFile overloads differ in how the folder path is
 * joined and in where the info is read: from the working copy, or from a server path.
 * commitOldFile first updates the files and then hands over to the working-copy overload.
 */
package com.valnevex.svnkit.factory;

import com.valnevex.svnkit.SvnImpl;
import com.valnevex.svnkit.client.SvnClientManage;
import com.valnevex.svnkit.entity.FileInfo;
import com.valnevex.svnkit.util.ComputeRunTime;
import com.valnevex.svnkit.util.SvnMessage;

import java.util.List;

import org.tmatesoft.svn.core.wc.SVNClientManager;

/** 
* @ClassName: SvnFactory 
*
*/
public class SvnFactory {

	/**
	 * 提交新添加的文件
 	 * @param svnClientManager
	 * @param workCopyPath
 	 * @param svnRepository
 	 * @param catalogPath
	 * @param fileNames
	 * @return List<FileInfo>
	 */
	public List<FileInfo> commitFile(SVNClientManager svnClientManager, String workCopyPath, String svnRepository, String catalogPath, String[] fileNames) {
 		ComputeRunTime computeRunTime = new ComputeRunTime();
 
		// The wrapper built here has no name, password or URL; only the given client manager is
		// carried into SvnImpl.
		SvnClientManage svnClientManage = new SvnClientManage(svnClientManager);
  		SvnImpl svn = svnClientManage.getMethod();
 		// 设置本地svn信息
		svn.setSvnClientManage(svnClientManage);
		// Plain concatenation adds no separators: "E:/wc/" + "repo/" + "docs" gives
		// "E:/wc/repo/docs", so callers must supply their own slashes.
		String fileFolderName = workCopyPath + svnRepository + catalogPath;
 		// 导入新增的文件
		String addResult = svn.addNewFiles(fileFolderName, fileNames);
		if (!addResult.equals(SvnMessage.SUCCESS.getValue())) {
 			return null;
		}
 		// 批量提交
		String commitResult = svn.commitFiles(fileFolderName, fileNames,"");
		if (!commitResult.equals(SvnMessage.SUCCESS.getValue())) {
 			return null;
		}
 		// 提交成功后，获取版本号
		computeRunTime.end("3、执行批量commit操作");
		List<FileInfo> fileInfoList = svn.getFileInfosToWorkCopy(fileFolderName, fileNames);
		computeRunTime.end("4、执行查询版本号操作");
		
		return fileInfoList;
	}

	/**
	 * 本地提交版本（修改文件）
	 * @param svnClientManager 当前通信对象
	 * @param svnServerUrl SVN服务器地址
	 * @param svnRepository svn资源库
	 * @param workCopyPath 本地缓存路径
	 * @param catalogPath 本地缓存的相对路径（传相对路径）
	 * @param fileNames 文件名称
	 * @return
	 *
	 */
	public List<FileInfo> commitFile(SVNClientManager svnClientManager, String svnServerUrl, String svnRepository,  String workCopyPath, String catalogPath, String[] fileNames) {
 		ComputeRunTime computeRunTime = new ComputeRunTime();
		SvnClientManage svnClientManage = new SvnClientManage(svnClientManager);
  		SvnImpl svn = svnClientManage.getMethod();
  		// 设置本地svn信息
		svn.setSvnClientManage(svnClientManage);
 		// Unlike the overload above, the repository part is left out of the local folder. It is
 		// used only to build the server path that the file info is read from.
 		String fileFolderName = workCopyPath + catalogPath;
 		// 导入新增的文件
		String addResult = svn.addNewFiles(fileFolderName, fileNames);
		if (!addResult.equals(SvnMessage.SUCCESS.getValue())) {
 			return null;
		}
 		// 批量提交
		String commitResult = svn.commitFiles(fileFolderName, fileNames,"");
		if (!commitResult.equals(SvnMessage.SUCCESS.getValue())) {
 			return null;
		}
 		// 提交成功后，获取版本号
		computeRunTime.end("3、执行批量commit操作");
		//文件夹名称
		String svnFolderName = svnServerUrl + svnRepository + catalogPath;
		List<FileInfo> fileInfoList = svn.getFileInfosToSvnServer(svnFolderName, fileNames);
		computeRunTime.end("4、执行查询版本号操作");
		return fileInfoList;
	}
	
	/**
	 * 提交修改老版本文件（首先更新到最新本地库，然后提交新版本到SVN服务器）
	 * @param svnClientManager
	 * @param workCopyPath
	 * @param svnRepository
	 * @param catalogPath
	 * @param fileNames
	 * @return
	 * @Title: commitOldFile
	 */
	public List<FileInfo> commitOldFile(SVNClientManager svnClientManager, String workCopyPath, String svnRepository,  String catalogPath, String[] fileNames) {
		SvnClientManage svnClientManage = new SvnClientManage(svnClientManager);
   		SvnImpl svn = svnClientManage.getMethod();
 		// 设置本地svn信息
		svn.setSvnClientManage(svnClientManage);
 		String fileFolderName = workCopyPath + svnRepository + catalogPath;
 		// 成功更新最新版本
		String resultUpdate = svn.updateFile(fileFolderName, fileNames);
		if (!resultUpdate.equals(SvnMessage.SUCCESS.getValue())) {
 			return null;
		}
 		//提交老版本文件
		return commitFile(svnClientManager, workCopyPath, svnRepository, catalogPath, fileNames);
	}

}
