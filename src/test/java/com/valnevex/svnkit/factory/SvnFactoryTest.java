/*
 * Tests SvnFactory's commit methods, which commit the named files and return their FileInfo list.
 * setUp builds the same layout as SvnImplTest, with trunk as revision 1 checked out to root/wc,
 * and the test reuses that class's read and write helpers. The factory takes the raw
 * SVNClientManager from SvnClientManage rather than an SvnImpl. Passing root + "/" and "wc" points
 * it at the working copy.
 */
package com.valnevex.svnkit.factory;

import static com.valnevex.svnkit.SvnImplTest.read;
import static com.valnevex.svnkit.SvnImplTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valnevex.svnkit.SvnImpl;
import com.valnevex.svnkit.client.SvnClientManage;
import com.valnevex.svnkit.entity.FileInfo;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.tmatesoft.svn.core.wc.SVNClientManager;

/**
 * SvnFactory 的批量提交，工作副本为 root/wc，对应 file://root/repo/trunk
 */
public class SvnFactoryTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String root;
	private SvnImpl svn;
	private SVNClientManager manager;
	private final SvnFactory factory = new SvnFactory();
	private final String[] names = { "a.txt" };

	@Before
	public void setUp() {
		root = tmp.getRoot().getAbsolutePath();
		SvnClientManage svnClientManage = new SvnClientManage("tester", "secret", "file://" + root);
		manager = svnClientManage.getSvnClientManager();
		svn = svnClientManage.getMethod();
		svn.createRepository(root, "repo");
		svn.createDirectory("repo", "trunk", "init");
		svn.checkOutFile("file://" + root + "/repo/trunk", root + "/wc", true);
	}

	@Test
	public void commitNewFilesReadsWorkCopy() throws Exception {
		// Before a.txt exists on disk there is nothing to commit, and null comes back.
		assertNull(factory.commitFile(manager, root + "/", "wc", "", names));
		write(root + "/wc", "a.txt", "a");
		// Once the file is written, it is committed as revision 2, and its info is read back from
		// the working copy.
		List<FileInfo> infos = factory.commitFile(manager, root + "/", "wc", "", names);
		assertEquals("2", infos.get(0).getVersion());
		assertEquals("tester", infos.get(0).getAuthor());
	}

	@Test
	public void commitNewFilesReadsServer() throws Exception {
		write(root + "/wc", "a.txt", "a");
		// The six-argument form takes the repository URL and "/trunk", so the returned info
		// carries the file's server URL.
		List<FileInfo> infos = factory.commitFile(manager, "file://" + root + "/repo", "/trunk", root + "/wc", "", names);
		assertEquals("2", infos.get(0).getVersion());
		assertEquals("file://" + root + "/repo/trunk/a.txt", infos.get(0).getSvnUrl());
	}

	@Test
	public void commitOldFileUpdatesFirst() throws Exception {
		write(root + "/wc", "a.txt", "1\n2\n3\n");
		factory.commitFile(manager, root + "/", "wc", "", names);
		svn.checkOutFile("file://" + root + "/repo/trunk", root + "/other", true);
		write(root + "/other", "a.txt", "one\n2\n3\n");
		svn.commitFiles(root + "/other", names, "server");
		write(root + "/wc", "a.txt", "1\n2\nthree\n");
		// commitFile does not update first, so the commit from the out-of-date copy yields null.
		assertNull(factory.commitFile(manager, root + "/", "wc", "", names));
		// commitOldFile updates before it commits. The two edits touch different lines, so they
		// merge and are committed as revision 4, which the other copy then receives with both
		// changes.
		List<FileInfo> infos = factory.commitOldFile(manager, root + "/", "wc", "", names);
		assertEquals("4", infos.get(0).getVersion());
		svn.updateFileFolderUpdateFile(root + "/other");
		assertEquals("one\n2\nthree\n", read(root + "/other", "a.txt"));
	}
}
