/*
 * Resolves every conflict that SVNKit reports to it in the same way. It takes the whole local
 * version when useType is true and the whole repository version when it is false, and it always
 * names the merge set's result file as the place the outcome is written.
 */
package com.valnevex.svnkit;

import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.wc.ISVNConflictHandler;
import org.tmatesoft.svn.core.wc.SVNConflictChoice;
import org.tmatesoft.svn.core.wc.SVNConflictDescription;
import org.tmatesoft.svn.core.wc.SVNConflictResult;
import org.tmatesoft.svn.core.wc.SVNMergeFileSet;

/**
 * 自定义 冲突解决器
 * 版本冲突了 就 按 useType 选择使用本地文件(true) 或 使用远程的svn文件(false)
 *
 */
public class ConflictResolverHandler implements ISVNConflictHandler
{
    /**
     * Defaults to true, so a handler installed without setting this keeps local content; SvnImpl
     * overwrites it from its mine argument before registering the handler.
     */
    public boolean useType  = true;


    //入参为冲突描述信息，通过方法返回的SVNConflictResult对象控制冲突解决。
    @Override
    public SVNConflictResult handleConflict(SVNConflictDescription conflictDescription) throws SVNException
    {
        conflictDescription.getConflictReason(); // 取得冲突原因
        SVNMergeFileSet files = conflictDescription.getMergeFiles();// 取得冲突相关的源

        SVNConflictChoice choice;
        if(useType) {
            choice = SVNConflictChoice.MINE_FULL;//使用本地替换Svn中的冲突源文件
        }else {
            choice = SVNConflictChoice.THEIRS_FULL; //使用Svn 替换 本地的冲突源文件
        }
        System.out.println(useType);
        return new SVNConflictResult(choice, files.getResultFile());//SVNConflictResult用于返回冲突解决结果信息。它也包括了冲突解决的结果选项(SVNConflictChoice)，如果需要合并还包括结果文件(File)。
    }

}
