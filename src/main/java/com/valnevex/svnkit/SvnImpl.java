/*
 * Puts SVNKit operations behind SvnInterface: working-copy update, add, commit, info lookups, log
 * history, checkout, remote mkdir and delete, export, and creating or deleting local repository
 * folders. Each operation gets its client (update, commit, working-copy or admin) from the SVNKit
 * manager in svnClientManage, so that field must be set through the constructor or setter before
 * any call. Local targets are built by joining a folder and a file name with "/", while remote
 * targets join the manager's base URL, SvnUtil.separator and a relative path. Each method that
 * calls SVNKit catches SVNException and reports it as a message string, a null, or an empty or
 * shortened list, never as a thrown exception.
 */
package com.valnevex.svnkit;

import com.valnevex.svnkit.client.SvnClientManage;
import com.valnevex.svnkit.client.getSvnClientManage;
import com.valnevex.svnkit.entity.FileInfo;
import com.valnevex.svnkit.util.ComputeRunTime;
import com.valnevex.svnkit.util.FileUtil;
import com.valnevex.svnkit.util.StringUtil;
import com.valnevex.svnkit.util.SvnMessage;
import com.valnevex.svnkit.util.SvnMessages;
import com.valnevex.svnkit.util.SvnUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.tmatesoft.svn.core.SVNDepth;
import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.SVNURL;
import org.tmatesoft.svn.core.internal.wc.DefaultSVNOptions;
import org.tmatesoft.svn.core.io.SVNRepository;
import org.tmatesoft.svn.core.wc.SVNCommitClient;
import org.tmatesoft.svn.core.wc.SVNCommitPacket;
import org.tmatesoft.svn.core.wc.SVNInfo;
import org.tmatesoft.svn.core.wc.SVNRevision;
import org.tmatesoft.svn.core.wc.SVNUpdateClient;
import org.tmatesoft.svn.core.wc.SVNWCClient;

/**
 * 文件夹 目录路径 命名约定：
 *
 * folderName : 只文件夹名称
 * folderPath ： 文件夹全路径
 * fileFolderName ： 文件路径全称
 *
 */
public class  SvnImpl extends getSvnClientManage implements SvnInterface {

	/**
	 * Stores the manager whose clients every later operation uses.
	 */
	public SvnImpl(SvnClientManage svnClientManage) {
		this.svnClientManage = svnClientManage;
	}

	/**
	 * Later calls use the new manager; objects already obtained inside a running call are not
	 * affected.
	 */
	@Override
	public void setSvnClientManage(SvnClientManage svnClientManage) {
		this.svnClientManage = svnClientManage;
	}

	/**
	 * 更新
	 * (在执行更新操作之前,先执行"更新工作版本文件夹下的所有文件")
	 * 
	 * @param fileFolderName
	 * 		存放本地工作版本的文件夹
	 * @param fileNames
	 * 		文件名  建议使用getFileInfosToSvnServer方法查询到的文件名填入,这样可以保证名称的一致
	 *
	 * @return 执行结果信息
	 */
	@Override
	public String updateFile(String fileFolderName, String[] fileNames) {
		ComputeRunTime computeRunTime = new ComputeRunTime();
		String result = null;
		// 校验输入的参数
		//判断文件路径和文件名是否为空
		if(fileFolderName ==null || fileFolderName.equals("")||fileNames == null || fileNames.length<0){
			return SvnMessage.FILENAMEEMPTY.getValue();
		}

		// Each name is resolved under the folder, so a name like "sub/a.txt" targets a file in a
		// subfolder.
		File[] file = new File[fileNames.length];
		for(int i=0;i<fileNames.length;i++){
			file[i] = new File(fileFolderName+"/"+fileNames[i]);
		}

		// 获取更新客户端对象
		SVNUpdateClient svnUpdateClient = svnClientManage.getSvnClientManager().getUpdateClient();
		// 是否忽略外部定义
		svnUpdateClient.setIgnoreExternals(false);

		// 设置一个冲突解决器(在操作之前设置,在默认情况下冲突解决器是空,遇到冲突后,方法返回异常)
		DefaultSVNOptions options = (DefaultSVNOptions) svnUpdateClient.getOptions();
		// A new handler with the default useType of true, so any conflict during this update keeps
		// the full local file.
		ConflictResolverHandler conflictResolverHandler = new ConflictResolverHandler();
		options.setConflictHandler(conflictResolverHandler);

		// Updates every target to HEAD recursively; true tolerates unversioned local items that
		// obstruct the update, and false leaves the working copy's stored depth unchanged.
		try {
			// 递归更新给定的文件
			svnUpdateClient.doUpdate(file,SVNRevision.HEAD,SVNDepth.INFINITY,true,false);
			computeRunTime.end("3\u3001\u6267\u884c\u66f4\u65b0\u64cd\u4f5c");
			// Success or DEFEATED covers all targets together; the caller is not told which file
			// failed.
			result = SvnMessage.SUCCESS.getValue();
		} catch (SVNException e) {
			e.printStackTrace();
			result = SvnMessage.DEFEATED.getValue();
		}

		// 返回执行结果
		return result;
	}


	/**
	 * 更新
	 * (在执行更新操作之前,先执行"更新工作版本文件夹下的所有文件")
	 *
	 * @param fileFolderName
	 * 		存放本地工作版本的文件夹
	 * @param fileNames
	 * 		文件名  建议使用getFileInfosToSvnServer方法查询到的文件名填入,这样可以保证名称的一致
	 * @param mine
	 * 		使用本地文件替换掉远程SVN文件
	 * 		true--是使用本地文件替换SVN版本
	 * 		false--是使用SVN文件替换本地文件
	 *
	 * @return 执行结果信息
	 */
	@Override
	public String updateFile(String fileFolderName, String[] fileNames, boolean mine) {
		ComputeRunTime computeRunTime = new ComputeRunTime();
		String result = null;
		// 校验输入的参数
		//判断文件路径和文件名是否为空
		if(fileFolderName ==null || fileFolderName.equals("")||fileNames == null || fileNames.length<0){
			return SvnMessage.FILENAMEEMPTY.getValue();
		}

		// Same path building as the two-argument overload; only the conflict choice differs.
		File[] file = new File[fileNames.length];
		for(int i=0;i<fileNames.length;i++){
			file[i] = new File(fileFolderName+"/"+fileNames[i]);
		}

		// 获取更新客户端对象
		SVNUpdateClient svnUpdateClient = svnClientManage.getSvnClientManager().getUpdateClient();
		// 是否忽略外部定义
		svnUpdateClient.setIgnoreExternals(false);

		// 设置一个冲突解决器(在操作之前设置,在默认情况下冲突解决器是空,遇到冲突后,方法返回异常)
		DefaultSVNOptions options = (DefaultSVNOptions) svnUpdateClient.getOptions();
		ConflictResolverHandler conflictResolverHandler = new ConflictResolverHandler();
		// The caller's flag replaces the default, so mine=false makes every conflict take the
		// repository's full version instead.
		conflictResolverHandler.useType = mine;
		options.setConflictHandler(conflictResolverHandler);

		// Uses the same doUpdate flags as the two-argument overload, so the only behavioural
		// difference is the conflict choice.
		try {
			// 递归更新给定的文件
			svnUpdateClient.doUpdate(file,SVNRevision.HEAD,SVNDepth.INFINITY,true,false);

			result = SvnMessage.SUCCESS.getValue();
		} catch (SVNException e) {
			e.printStackTrace();
			result = SvnMessage.DEFEATED.getValue();
		}

		// 返回执行结果
		return result;
	}



	/**
	 * 更新工作版本文件夹到最新版本
	 * 
	 * @param fileFolderName
	 *            从服务器上检出的文件所在路径全称
	 * @return 执行后的版本号
	 */
	@Override
	public String updateFileFolderUpdateFile(String fileFolderName) {

		// Unlike the per-file updates, this returns a revision number on success rather than a
		// message constant.
		ComputeRunTime computeRunTime = new ComputeRunTime();
		// 初始化版本
		String result = null;

		// 去除文本中的空格
		fileFolderName = StringUtil.goOutSpace(fileFolderName);
		// 校验输入的参数
		if (fileFolderName == null) {
			return SvnMessage.FILENAMEEMPTY.getValue();
		}

		// 获取更新客户端对象
		SVNUpdateClient svnUpdateClient = svnClientManage.getSvnClientManager().getUpdateClient();

		// 是否忽略外部定义
		svnUpdateClient.setIgnoreExternals(false);

		// 设置一个冲突解决器(在操作之前设置,在默认情况下冲突解决器是空,遇到冲突后,方法返回异常)
		DefaultSVNOptions options = (DefaultSVNOptions) svnUpdateClient.getOptions();
		// The default handler keeps local content for any conflict found while updating the
		// folder.
		options.setConflictHandler(new ConflictResolverHandler());

		computeRunTime.end("2\u3001\u83b7\u53d6\u66f4\u65b0\u5ba2\u6237\u7aef\u5bf9\u8c61");

		// Only a successful update assigns result, so if doUpdate throws, the method returns null
		// rather than a message code.
		try {
			// 递归更新 返回一个版本号
			long[] version = svnUpdateClient.doUpdate(new File[]{new File(fileFolderName)},SVNRevision.HEAD,SVNDepth.INFINITY,true,false);
			computeRunTime.end("3\u3001\u6267\u884c\u66f4\u65b0\u64cd\u4f5c");
			// doUpdate returns one revision per target; with the single folder target, the first
			// entry is the revision reached, for example "42".
			result = Long.toString(version[0]);
		} catch (SVNException e) {
			e.printStackTrace();
		}

		// 返回版本号
		return result;
	}

	/**
	 * 添加本地新增的文件加入到svn管理中
	 * (类似客户端"ADD"操作)
	 * 
	 * @param fileFolderName
	 *            本地文件文件夹
	 * @param fileNames
	 *            新增文件名称 数组
	 * @return 执行结果
	 */
	@Override
	public String addNewFiles(String fileFolderName, String[] fileNames) {

		ComputeRunTime computeRunTime = new ComputeRunTime();

		// 定义执行的结果回显
		String result;
		//判断文件路径和文件名是否为空
		if(fileFolderName ==null || fileFolderName.equals("")||fileNames == null || fileNames.length==0){
			return SvnMessage.FILENAMEEMPTY.getValue();
		}

		// Unlike the update methods, an empty name array is rejected above, so at least one path
		// reaches doAdd.
		File[] files = new File[fileNames.length];
		for(int i=0;i<fileNames.length;i++){
			files[i] = new File(fileFolderName+"/"+fileNames[i]);
		}

		try {
			//获取SvnWCClient 工作副本客户端
			//将需要添加的文件加入svn版本控制
			svnClientManage.getSvnClientManager().getWCClient().doAdd(files,true,false,false,SVNDepth.INFINITY,false,false,true);
			computeRunTime.end("3\u3001\u8ba9\u5de5\u4f5c\u526f\u672c\u4e2d\u65b0\u6dfb\u52a0\u7684\u6587\u4ef6\u53d7\u5230svn\u63a7\u5236\uff08\u7c7b\u4f3c\u5ba2\u6237\u7aef\u7684add\u64cd\u4f5c)");
			result =  SvnMessage.SUCCESS.getValue();
		} catch (SVNException e) {
			e.printStackTrace();
			result =  SvnMessage.DEFEATED.getValue();
		}

		//返回执行的结果状况
		return result;
	}

	/**
	 * 提交本地文件到svn服务器
	 * 
	 * @param fileFolderName
	 *            文件路径全称
	 * @param fileNames
	 *            提交文件名
	 * @param message
	 *            提交时的日志信息
	 * @return 执行结果
	 */
	@Override
	public String commitFiles(String fileFolderName, String[] fileNames, String message) {

		// Both steps below must succeed for SUCCESS; a failure in either returns DEFEATED.
		ComputeRunTime computeRunTime = new ComputeRunTime();
		//判断文件路径和文件名是否为空
		if(fileFolderName ==null || fileFolderName.equals("")||fileNames == null || fileNames.length==0){
			return SvnMessage.FILENAMEEMPTY.getValue();
		}

		// 组装文件的存放地址
		File[] files = new File[fileNames.length];
		// Paths are built in the caller's order; the commit collects changes under each of them.
		for(int i=0;i<fileNames.length;i++){
			files[i] = new File(fileFolderName+"/"+fileNames[i]);
		}

		computeRunTime.end("2\u3001\u5faa\u73af\u7ec4\u88c5\u6587\u4ef6\u5730\u5740");

		//获取SvncommitClient 提交文件客户端
		SVNCommitClient svnCommitClient = svnClientManage.getSvnClientManager().getCommitClient();

		// Collects changes under each path recursively, keeps locks and combines items from the
		// same repository into one packet, with null meaning no changelist filter. The packets are
		// then committed with the message while locks and changelist assignments are kept.
		try {
			// 收集待提交的文件列表
			SVNCommitPacket[] svnCommitPackets = svnCommitClient.doCollectCommitItems(files,true,false,SVNDepth.INFINITY,true,null);
			// 批量提交收集到的数据包
			svnCommitClient.doCommit(svnCommitPackets,true,true,message,null);
			computeRunTime.end("4\u3001\u6279\u91cf\u63d0\u4ea4");
			// A successful commit creates a new revision on the server for each packet.
			return SvnMessage.SUCCESS.getValue();
		} catch (SVNException e) {
			e.printStackTrace();
			return SvnMessage.DEFEATED.getValue();
		}
	}

	/**
	 * 根据提供的版本库文件查询文件夹获取文件信息集合(获取的是本地svn小版本库的info文件)
	 * 
	 * @param fileFolderName
	 *            批量获取文件信息所在的文件夹
	 * @param fileNames
	 *            批量获取的文件名
	 * @return 文件信息集合
	 */
	@Override
	public List<FileInfo> getFileInfosToWorkCopy(String fileFolderName, String[] fileNames) {

		if(fileFolderName ==null || fileFolderName.equals("")||fileNames == null || fileNames.equals("")){
			return null;
		}

		// Entries are appended in the order of fileNames, with one entry per file processed.
		List<FileInfo> list = new ArrayList<>();

		// 获取SVNWCClient工作版本客户端
		SVNWCClient svnwcClient = svnClientManage.getSvnClientManager().getWCClient();

		// 遍历组装文件信息
		for (int i = 0; i < fileNames.length; i++) {

			// The name is taken from the input, not from the SVN info.
			FileInfo fileInfo = new FileInfo();
			// 组装文件名称当前版本的小版本库路径
			String filePath = fileFolderName + "/" + fileNames[i];
			// 初始化文件的名称
			fileInfo.setName(fileNames[i]);
			// 根据文件路径获取到的文件对象
			File file = new File(filePath);

			// 如果文件不存在就终止循环
			if (!file.exists()) {
				break;
			}

			// 定义文件信息类对象
			SVNInfo info = null;

			try {
				// 获取工作副本文件的版本信息
				info = svnwcClient.doInfo(file, SVNRevision.WORKING);
			} catch (SVNException e) {
				e.printStackTrace();
				// A failed info lookup also ends the loop, so the list covers only the names
				// before the first missing or failing file.
				break;
			}

			// 保存已经提交的修订版本
			SVNRevision svnRevision = info.getCommittedRevision();
			// 设置版本
			if(svnRevision != null){
				// The info is read from the working copy alone, so a file added but not yet committed
				// gets version -1 and no date. The stored URL is decoded here, while
				// getFileInfosToSvnServer stores the encoded toString form.
				fileInfo.setVersion(Long.toString(svnRevision.getNumber()));
			}
			// 设置作者
			fileInfo.setAuthor(info.getAuthor());
			// 设置文件提交日期
			if (info.getCommittedDate() != null) {
				// Uses java.util.Date.toString, unlike getFileHistoryInfos, which formats dates
				// through SvnUtil.convertSVNDate.
				fileInfo.setSubmitDate(info.getCommittedDate().toString());
			}
			// 设置文件的svn路径
			fileInfo.setSvnUrl(info.getURL().toDecodedString());
			// 文件信息添加到集合列表
			list.add(fileInfo);
		}

		// Returns an empty list if the first file is missing, and null only when the arguments
		// fail the check above.
		return list;

	}

	/**
	 * 根据提供的版本库文件查询文件夹获取文件信息集合(获取的是svn服务器的info文件)
	 * 
	 * @param svnFolderPath
	 *            批量获取文件信息所在的svn服务器的文件夹
	 * @param fileNames
	 *            批量获取的文件名
	 * @return 文件信息集合
	 */
	@Override
	public List<FileInfo> getFileInfosToSvnServer(String svnFolderPath, String[] fileNames) {

		ComputeRunTime computeRunTime = new ComputeRunTime();

		// Unlike the working-copy variant, an empty name array returns null here.
		if(svnFolderPath ==null || svnFolderPath.equals("")||fileNames == null || fileNames.length==0){
			return null;
		}

		List<FileInfo> list = new ArrayList<>();

		// 获取SVNWCClient工作版本客户端
		SVNWCClient svnwcClient = svnClientManage.getSvnClientManager().getWCClient();

		// 遍历组装文件信息
		for (int i = 0; i < fileNames.length; i++) {

			FileInfo fileInfo = new FileInfo();
			// 组装文件名称当前版本的svn
			String filePath = svnFolderPath + "/" + fileNames[i];
			// 初始化文件的名称
			fileInfo.setName(fileNames[i]);

			SVNURL svnurl = null;
			try {
				// parseURIEncoded expects the joined string already URL-encoded; a parse failure
				// stops the loop and returns the entries gathered so far.
				svnurl = SVNURL.parseURIEncoded(filePath);
			} catch (SVNException e) {
				e.printStackTrace();
				break;
			}
			// 3.1、转化为svnURL对象
			computeRunTime.end("3.1\u3001\u8f6c\u5316\u4f20\u5165\u7684svn\u8def\u5f84\u4e3asvnURL\u5bf9\u8c61");

			// 定义文件信息类对象
			SVNInfo info = null;

			// 从服务器获取文件对象信息
			try {
				// HEAD as both peg and operative revision asks the server about the item as it is
				// in the latest revision, with no working copy involved.
				info = svnwcClient.doInfo(svnurl,SVNRevision.HEAD,SVNRevision.HEAD);
			} catch (SVNException e) {
				e.printStackTrace();
				break;
			}

			computeRunTime.end("3.2\u3001\u83b7\u53d6\u7248\u672c\u63a7\u5236\u4fe1\u606f");

			// 保存已经提交的修订版本
			SVNRevision svnRevision = info.getCommittedRevision();
			// 设置版本
			if(svnRevision != null){
				// The committed revision is the last revision that changed this item, which can be
				// lower than HEAD.
				fileInfo.setVersion(Long.toString(svnRevision.getNumber()));
			}
			// 设置作者
			fileInfo.setAuthor(info.getAuthor());
			// 设置文件提交日期
			fileInfo.setSubmitDate(info.getCommittedDate().toString());
			// 设置文件的svn路径
			fileInfo.setSvnUrl(info.getURL().toString());
			// 文件信息添加到集合列表
			list.add(fileInfo);
		}

		// Entries follow the order of fileNames up to the first name that fails.
		return list;
	}

	/**
	 * 返回文件的历史改动版本集合
	 * (需要参数的svnUrl和文件的名称 文件名)
	 * 
	 * @param svnURL
	 *            指定顶层的实际访问的URL（文件的svnURL）
	 * @param name
	 *            子目录的路径（文件名称）
	 * @return 历史版本的集合
	 */
	@Override
	public List<FileInfo> getFileHistoryInfos(String svnURL, String name) {

		// 获取SVNRepository 版本库(小版本库) 对象
		SVNRepository svnRepository = null;

		Collection collection = null;
		try {

			// The session is opened on svnURL, so name is resolved relative to that URL; true lets
			// the manager reuse a cached session.
			svnRepository = svnClientManage.getSvnClientManager().createRepository(SVNURL.parseURIEncoded(svnURL), true);

			// Revisions 0 through -1 (HEAD) cover the whole history; changed paths are included,
			// strictNode=true does not follow copy sources, and null lets SVNKit create and return
			// the entry collection.
			collection = svnRepository.log(new String[] { name }, null, 0, -1, true, true);

		} catch (SVNException e) {
			e.printStackTrace();
		}

		// 保存日志的集合
		List<FileInfo> fileInfos = new ArrayList<>();
		// A failed session or log request yields an empty list instead of null.
		if (collection == null) {
			return fileInfos;
		}
		Iterator it = collection.iterator();
		while (it.hasNext()) {
			// Each log entry's text form is read line by line: lines holding svn:date, svn:author
			// or svn:log keep the text after that key, for example "svn:author=dev" sets author
			// "dev".
			String[] stringList = it.next().toString().split("\n");
			FileInfo fileInfo = new FileInfo();
			for (int i = 0; i < stringList.length; i++) {
				String stringValue = stringList[i];
				if (stringValue.contains("svn:date")) {
					String[] strings = stringValue.split("svn:date=");
					if (strings.length > 1) {
						fileInfo.setSubmitDate(SvnUtil.convertSVNDate(strings[1]));
					}
				} else if (stringValue.contains("svn:author")) {
					String[] strings = stringValue.split("svn:author=");
					if (strings.length > 1) {
						fileInfo.setAuthor(strings[1]);
					}
				} else if (stringValue.contains("svn:log")) {
					String[] strings = stringValue.split("svn:log=");
					if (strings.length > 1) {
						fileInfo.setCommitLog(strings[1]);
					}
				} else {

					// 判断是整数还是字符串
					try {
						// A line that parses as an int, such as "17", is taken as the revision;
						// any other line is stored as the name, so the last such line wins.
						Integer.parseInt(stringValue);
						fileInfo.setVersion(stringValue);
					} catch (NumberFormatException e) {

						// 说明是字符串
						fileInfo.setName(stringValue);
					}
				}
			}

			// One FileInfo is added per log entry, in the order the collection returns them.
			fileInfos.add(fileInfo);
		}

		return fileInfos;

	}

	/**
	 * 检出服务器上的文件到本地
	 * 
	 * @param svnFolderPath
	 *            svn服务器上的文件路径
	 * @param fileFolderName
	 *            检出到本地的文件路径全称
	 * @param checkOutFolder
	 *            是否check出文件夹中的所有文件
	 * @return 检出到本地文件的版本号
	 */
	@Override
	public String checkOutFile(String svnFolderPath, String fileFolderName, boolean checkOutFolder) {

		ComputeRunTime computeRunTime = new ComputeRunTime();

		// Both the server path and the local path are required; only empty or null values are
		// rejected, not blank ones.
		if (svnFolderPath == null || "".equals(svnFolderPath) || fileFolderName == null || "".equals(fileFolderName)) {
			return SvnMessage.FILENAMEEMPTY.getValue();
		}

		// 定义版本结果
		String result = null;

		// 组装文件的svnURL地址
		SVNURL svnurl = null;
		try {
			svnurl = SVNURL.parseURIEncoded(svnFolderPath);
		} catch (SVNException e) {
			e.printStackTrace();
		}

		// 组装文件本地存放地址
		File file = new File(fileFolderName);

		// 获取更新客户端
		SVNUpdateClient updateClient = svnClientManage.getSvnClientManager().getUpdateClient();

		// Externals definitions are followed, so externally linked folders are checked out too.
		updateClient.setIgnoreExternals(false);

		// 默认的是递归检出
		SVNDepth svnDepth = SVNDepth.INFINITY;

		// Without checkOutFolder the depth is EMPTY, so only the target directory itself is
		// checked out, with none of its children.
		if (!checkOutFolder) {

			svnDepth = SVNDepth.EMPTY;
		}

		// HEAD as peg and operative revision fetches the latest state, and false makes unversioned
		// local files in the way cause an error instead of being taken over.
		try {
			// 执行代码
			// 1 根据指定的URL从svn服务端检出目录或文件
			// 2 可以指定不同的工作拷贝深度(深度是指拷贝过程中，可递归的层次)目录拷,文件拷
			// 3 可以允许拷贝操作覆盖本地文件或不覆盖
			// 返回值为检出版本库中的修订版本号。
			// 使用SVNRevision.UNDEFINED或SVNRevision.HEAD，总是检出最新的修订版本库。
			long version = updateClient.doCheckout(svnurl, file, SVNRevision.HEAD, SVNRevision.HEAD, svnDepth, false);
			// The result is either the revision number as text or the DEFEATED value, so callers
			// must tell them apart by content.
			result = Long.toString(version);
			computeRunTime.end("3.1\u3001\u6267\u884c\u68c0\u51fa\u64cd\u4f5c");
		} catch (SVNException e) {
			e.printStackTrace();
			result = SvnMessage.DEFEATED.getValue();
		}

		return result;
	}

	/**
	 * 创建svn的文件夹
	 * 
	 * @param directoryPath
	 * 			文件加相对路径( svn目录下 的文件夹路径 )
	 * 			例如:
	 * 				test/test   (svn服务器上 /svnUrl/test/test  目录下 新建一个子目录 )
	 * @param folderName
	 * 			文件夹名称
	 * @param message
	 * 			注释
	 * @return 操作信息
	 */
	@Override
	public String createDirectory(String directoryPath,String folderName, String message) {

		//去除文本的前后空格
		directoryPath = StringUtil.goOutSpace(directoryPath);
		folderName = StringUtil.goOutSpace(folderName);
		// The relative path and folder name are checked after trimming; a null message is allowed
		// and handled below.
		if (directoryPath == null||folderName == null) {
			return SvnMessage.FILENAMEEMPTY.getValue();
		}

		// A missing message becomes an empty commit log.
		if (message == null) {
			message = "";
		}

		// The URL is built as base URL, separator, directoryPath, separator, folderName, so
		// directoryPath "test/test" and folderName "new" put the folder inside test/test.
		StringBuilder stringBuilder = new StringBuilder(svnClientManage.getSvnUrl());
		stringBuilder.append(SvnUtil.separator);
		stringBuilder.append(directoryPath);
		stringBuilder.append(SvnUtil.separator);
		stringBuilder.append(folderName);

		try {
			SVNURL urlLast = SVNURL.parseURIEncoded(stringBuilder.toString());

			// doMkDir commits directly to the repository as a new revision; no working copy is
			// needed.
			svnClientManage.getSvnClientManager().getCommitClient().doMkDir(new SVNURL[] { urlLast }, message);

		} catch (SVNException e) {
			// SvnMessages.analysisError turns the exception into the message string that is
			// returned to the caller.
			return SvnMessages.analysisError(e);
		}

		return SvnMessages.success;
	}

	/**
	 * 创建存放svn版本库的文件夹
	 * 
	 * @param repositoriesPath
	 * 			版本库文件存放的路径
	 * @param repositoryName
	 * 			版本库的名称
	 * @return 创建版本库文件夹的执行结果
	 *
	 */
	@Override
	public String createRepository(String repositoriesPath, String repositoryName) {

		//去除文本的前后空格
		repositoriesPath = StringUtil.goOutSpace(repositoriesPath);
		repositoryName = StringUtil.goOutSpace(repositoryName);

		// Only a null after trimming is rejected here; the parent folder is checked next.
		if (repositoriesPath == null || repositoryName == null) {
			return SvnMessages.parameterNotValid;
		}

		File file = new File(repositoriesPath);
		// The parent folder must already exist; only the repository folder itself is created
		// inside it.
		if (!file.isDirectory()) {
			return SvnMessages.directoryNotExist;
		}

		StringBuilder filePath = new StringBuilder(repositoriesPath);
		filePath.append("/");
		filePath.append(repositoryName);
		File newRepositoryPath = new File(filePath.toString());
		try {
			// A null UUID lets SVNKit generate a new one, true enables revision property changes,
			// and force=false refuses to overwrite an existing repository.
			svnClientManage.getSvnClientManager().getAdminClient().doCreateRepository(newRepositoryPath, null, true,
					false);
		} catch (SVNException e) {
			return SvnMessages.analysisError(e);
		}
		return SvnMessages.success;
	}

	/**
	 * 删除存放版本库的文件夹
	 * 
	 * @param repositoriesPath
	 * 
	 *            版本库文件存放的路径
	 * 
	 *
	 * @param repositoryName
	 * 
	 *            版本库的名称
	 * @return 删除适量文件的执行结果
	 */
	@Override
	public String deleteRepository(String repositoriesPath, String repositoryName) {
		StringBuffer repositories = new StringBuffer(repositoriesPath);
		repositories.append("/");
		repositories.append(repositoryName);

		File file = new File(repositories.toString());

		// Only an existing directory is deleted; a missing path returns directoryNotExist without
		// touching the disk.
		if (!file.isDirectory()) {
			return SvnMessages.directoryNotExist;
		}

		// 删除版本库的文件和文件夹
		FileUtil.deleteAllFileAll(file);

		return SvnMessages.success;
	}

	/**
	 * 删除服务器上的文件
	 * 
	 * @param catalogPath
	 *            文件加相对路径
	 * @param message
	 *            注释
	 * @return 操作信息
	 */
	@Override
	public String deleteDirectory(String catalogPath, String message) {

		//参数校验
		catalogPath = StringUtil.goOutSpace(catalogPath);
		if (catalogPath == null) {
			return SvnMessages.parameterNotValid;
		}

		if (message == null) {
			message = "";
		}

		// catalogPath is relative to the manager's base URL, joined to it with SvnUtil.separator.
		StringBuilder stringBuilder = new StringBuilder(svnClientManage.getSvnUrl());
		stringBuilder.append(SvnUtil.separator);
		stringBuilder.append(catalogPath);

		try {
			SVNURL urlLast = SVNURL.parseURIEncoded(stringBuilder.toString());

			// doDelete removes the path on the server in a single commit, and a directory goes
			// with all its contents.
			svnClientManage.getSvnClientManager().getCommitClient().doDelete(new SVNURL[] { urlLast }, message);

		} catch (SVNException e) {
			return SvnMessages.analysisError(e);
		}

		return SvnMessages.success;
	}

	/**
	 * 从指定的版本库或工作版本中获取一个未版本化的目录树
	 * @param svnURL
	 * 			文件夹的路径 只需要传入 版本库后面的路径如
	 *    		svn版本库路径: http://svn.example/svn/repo/project/band
	 *    		文件夹路径：
	 *    		   参数	 project/band
	 * @param fileSavePath
	 * 			本地文件存储路径(本地文件夹)
	 * @param version
	 * 			版本号
	 * @return 操作信息
	 */
	@Override
	public String export(String svnURL, String fileSavePath, String version) {

		//去除文本的前后空格
		svnURL = StringUtil.goOutSpace(svnURL);
		version = StringUtil.goOutSpace(version);
		//参数校验
		if (svnURL == null) {
			return SvnMessages.parameterNotValid;
		}

		File file = new File(fileSavePath);

		//参数校验
		if (file.exists()) {
			// A plain file sitting at the save path is deleted so that a directory can be created
			// in its place.
			if (!file.isDirectory()) {
				if(file.delete()){
					file.mkdirs();
				}
			}
		} else {
			file.mkdirs();
		}

		// Like createDirectory, the export source is given relative to the manager's base URL.
		StringBuilder stringBuilder = new StringBuilder(svnClientManage.getSvnUrl());
		stringBuilder.append(SvnUtil.separator);
		stringBuilder.append(svnURL);

		// 获取更新客户端
		SVNUpdateClient updateClient = svnClientManage.getSvnClientManager().getUpdateClient();
		// A null version after trimming means HEAD; otherwise SVNRevision.parse is used, so "15"
		// exports revision 15 into the save folder.
		try {
			//执行导出方法
			//第一个参数：导出源的URL。
			//第二个参数：要导出的目录
			//第三个参数：peg修订版本
			//第四个参数：指定要导出的修订版本（未指定版本号时为最新版本）
			//第五个参数：要用于导出的EOL风格。
			//第六个参数：是否覆盖已存在的文件
			//第七个参数：导出深度
			updateClient.doExport(SVNURL.parseURIEncoded(stringBuilder.toString()), file,
					SVNRevision.HEAD, (version == null ? SVNRevision.HEAD : SVNRevision.parse(version)), "", true,
					SVNDepth.INFINITY);

		} catch (SVNException e) {
			e.printStackTrace();
			// Any SVNKit failure, including a bad URL or revision, yields the generic defeated
			// message.
			return SvnMessages.defeated;
		}

		return SvnMessages.success;
	}
}
