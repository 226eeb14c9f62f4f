/*
 * Unit tests for static helpers in SvnUtil and SvnMessages that need no repository: date
 * conversion, reading the change type, converting paths to File objects, and mapping SVNException
 * codes to the program's code strings.
 */
package com.valnevex.svnkit.util;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;
import org.tmatesoft.svn.core.SVNErrorCode;
import org.tmatesoft.svn.core.SVNErrorMessage;
import org.tmatesoft.svn.core.SVNException;

public class SvnUtilTest {

	@Test
	public void convertSVNDateShiftsToUtcPlus8() {
		// Each result is eight hours ahead of the UTC input, with the fraction dropped whatever
		// its length. 23:29 rolls into the next day, and 16:00 on a year's last day rolls into the
		// next year.
		assertEquals("2014-10-12 18:29:11", SvnUtil.convertSVNDate("2014-10-12T10:29:11.168384Z"));
		assertEquals("2014-10-13 07:29:11", SvnUtil.convertSVNDate("2014-10-12T23:29:11.168384Z"));
		assertEquals("2015-01-01 00:00:00", SvnUtil.convertSVNDate("2014-12-31T16:00:00.000000Z"));
		assertEquals("2014-10-12 09:05:09", SvnUtil.convertSVNDate("2014-10-12T01:05:09.1Z"));
		// Input that is not a full timestamp comes back unchanged.
		assertEquals("2014-10-12", SvnUtil.convertSVNDate("2014-10-12"));
		assertEquals("2014-10-12Tnoon", SvnUtil.convertSVNDate("2014-10-12Tnoon"));
	}

	@Test
	public void getAddOrUpdateReadsChangeType() {
		// The letter before the path picks the label: 新增 for A and 更新 for M. Text with no slash
		// gives an empty string.
		assertEquals("新增", SvnUtil.getAddOrUpdate("A /trunk/a.txt"));
		assertEquals("更新", SvnUtil.getAddOrUpdate("M /trunk/a.txt"));
		assertEquals("", SvnUtil.getAddOrUpdate("no slash"));
	}

	@Test
	public void convertToFileArrayKeepsOrder() {
		File[] files = new SvnUtil().convertToFileArray(new String[] { "a", "b/c" });
		assertEquals(new File("a"), files[0]);
		assertEquals(new File("b/c"), files[1]);
	}

	@Test
	public void analysisErrorMapsSvnCodes() {
		// Each SVN error code maps to its own code string.
		assertEquals("PX2007", SvnMessages.analysisError(error(SVNErrorCode.FS_NOT_FOUND)));
		assertEquals("PX2008", SvnMessages.analysisError(error(SVNErrorCode.IO_ERROR)));
		assertEquals("PX2001", SvnMessages.analysisError(error(SVNErrorCode.FS_ALREADY_EXISTS)));
	}

	/**
	 * Wraps a bare error code in an SVNException to pass to analysisError.
	 */
	private static SVNException error(SVNErrorCode code) {
		return new SVNException(SVNErrorMessage.create(code));
	}
}
