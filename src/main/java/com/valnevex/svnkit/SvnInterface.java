package com.valnevex.svnkit;

import com.valnevex.svnkit.entity.FileInfo;

import java.util.List;

/**
 * SvnImpl reports most outcomes as returned strings or null, not as thrown exceptions, so callers
 * must inspect the return value. Local paths are built by joining the folder and a name with a
 * forward slash.
 */
public interface SvnInterface {
    /**
     * 更新本地的工作拷贝（新的修订版本）
     *
     * @param fileFolderName
     * 			更新文件所在的文件夹
     * @param fileNames
     * 			更新文件 名称
     *
     * @return 执行结果
     *
     */
    String updateFile(String fileFolderName, String[] fileNames);


    /**
     * 更新本地的工作拷贝（新的修订版本）
     * ---并且该api在执行更新是如果发生冲突自动使用本地文件替换掉远程SVN File（mine=true）或者使用SVN File替换本地文件(mine=false)。
     *
     * @param fileFolderName
     * 			更新文件所在的文件夹
     * @param fileNames
     * 			更新文件 名称
     * @param mine
     * 			是否使用本地文件替换掉远程SVN文件
     *
     * @return 执行结果
     *
     */
    String updateFile(String fileFolderName, String[] fileNames, boolean mine) ;


    /**
     * Updates the whole working-copy folder recursively to HEAD. Conflicts are resolved
     * automatically by keeping the local file. SvnImpl returns the new revision number as text,
     * the FILENAMEEMPTY message when the path is null, and null when the update throws, so a null
     * result means failure, not an empty revision.
     */
    String updateFileFolderUpdateFile(String fileFolderName);

    /**
     * 添加本地新增的文件加入到svn管理中
     * (类似客户端"ADD"操作)
     *
     * @return 执行结果
     */
    String addNewFiles(String fileFolderName, String[] fileNames);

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
    String commitFiles(String fileFolderName, String[] fileNames, String message);

    /**
     * 根据提供的版本库文件查询文件夹获取文件信息集合(获取的是本地svn小版本库的info文件)
     *
     * @param fileFolderName
     *            批量获取文件信息所在的文件夹
     * @param fileNames
     *            批量获取的文件名
     * @return 文件信息集合
     */
    List<FileInfo> getFileInfosToWorkCopy(String fileFolderName, String[] fileNames);

    /**
     * 根据提供的版本库文件查询文件夹获取文件信息集合(获取的是svn服务器的info文件)
     *
     * @param svnFolderPath
     *            批量获取文件信息所在的svn服务器的文件夹
     * @param fileNames
     *            批量获取的文件名
     * @return 文件信息集合
     */
    List<FileInfo> getFileInfosToSvnServer(String svnFolderPath, String[] fileNames);


    /**
     *
     * @param svnUrl
     *            指定顶层的实际访问的URL
     *
     * @param folderName
     *            子目录的路径
     * @return 历史版本的集合
     */
    List<FileInfo> getFileHistoryInfos(String svnUrl, String folderName);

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
    String checkOutFile(String svnFolderPath, String fileFolderName, boolean checkOutFolder);

    /**
     * 在svn服务器上创建svn文件夹的目录结构
     *
     * @param directoryPath
     *            文件加相对路径
     * @param folderName
     *			文件夹名称
     * @param message
     *            注释
     * @return 操作信息
     */
    String createDirectory(String directoryPath,String folderName, String message);

    /**
     * 在本地磁盘上创建存放svn版本库的文件夹
     *
     * @param repositoriesPath
     *            版本库文件存放的路径
     * @param repositoryName
     *            版本库的名称
     * @return 创建版本库文件夹的执行结果
     */
    String createRepository(String repositoriesPath, String repositoryName);

    /**
     * 删除存放版本库的文件夹
     *
     * @param repositoriesPath
     *            版本库文件存放的路径
     * @param repositoryName
     *            版本库的名称
     * @return 删除适量文件的执行结果
     */
    String deleteRepository(String repositoriesPath, String repositoryName);

    /**
     * 删除服务器上的文件
     *
     * @param catalogPath
     *            文件加相对路径
     * @param message
     *            注释
     * @return 操作信息
     */
    String deleteDirectory(String catalogPath, String message);

    /**
     * 从指定的版本库或工作版本中获取一个未版本化的目录树
     *
     * @param svnURL
     * 			(与检出的方式类似)文件夹的路径 例如:
     *    		svn版本库路径: http://svn.example/svn/repo/project/band
     *    		文件夹路径：
     *    		   参数	 project/band
     * @param fileSavePath
     * 			本地文件存储路径(本地文件夹)
     * @param version
     * 			版本号
     * @return 操作信息
     */
    String export(String svnURL, String fileSavePath, String version);

}
