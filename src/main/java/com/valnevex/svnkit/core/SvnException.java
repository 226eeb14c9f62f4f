package com.valnevex.svnkit.core;

/**
 * SVN异常处理
 */
public class SvnException extends Exception {

}
