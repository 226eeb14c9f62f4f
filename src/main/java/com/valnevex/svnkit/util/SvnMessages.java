/*
 * Holds service status codes as string constants and translates an SVNException into one of them
 * via its numeric SVN error code.
 */
package com.valnevex.svnkit.util;

import org.tmatesoft.svn.core.SVNException;

public class SvnMessages {

    public final static String success = "PX1001";
    public final static String defeated = "PX2001";
    public final static String parameterNotValid = "PX2005";
    public final static String dataNotExist = "PX2006";
    public final static String directoryNotExist = "PX2007";
    public final static String directoryExist = "PX2008";

    /**
     * 对SvnException中的错误进行解析，翻译为服务定义的错误!
     */
    public static String analysisError(SVNException e) {
        // Zero stays when the code can't be read, and falls through to the default.
        int code = 0;
        try {
            code = e.getErrorMessage().getErrorCode().getCode();
        } catch (Exception e2) {
        }
        // E.g. 204899 yields PX2008, and any unlisted code yields PX2001.
        switch (code) {
        case 160013:// 目录不存在
            return SvnMessages.directoryNotExist;
        case 204899:// 目录已存在
            return SvnMessages.directoryExist;
        default:
            return SvnMessages.defeated;
        }

    }
}
