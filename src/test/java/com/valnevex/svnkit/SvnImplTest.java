package com.valnevex.svnkit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valnevex.svnkit.client.getSvnClientManage;
import com.valnevex.svnkit.entity.FileInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 在临时目录中用 createRepository 建立的 file:// 版本库上验证 SvnImpl 的各项操作
 */
public class SvnImplTest {

	/**
	 * Gives each test a new folder that is removed afterwards, so repositories and working copies
	 * never carry over between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String root;
	private String trunkUrl;
	private String wc;
	private SvnImpl svn;

	@Before
	public void setUp() throws Exception {
		root = tmp.getRoot().getAbsolutePath();
		getSvnClientManage start = new getSvnClientManage();
		start.setSvnClientManage("tester", "secret", "file://" + root);
		svn = start.svnClientManage.getMethod();
		assertEquals("PX1001", svn.createRepository(root, "repo"));
		assertEquals("PX1001", svn.createDirectory("repo", "trunk", "init"));
		trunkUrl = "file://" + root + "/repo/trunk";
		wc = root + "/wc";
		// Creating trunk made revision 1, so the checkout reports "1".
		assertEquals("1", svn.checkOutFile(trunkUrl, wc, true));
	}

	/**
	 * Writes UTF-8 text and replaces any existing file; the tests use it to make local edits.
	 */
	public static void write(String folder, String name, String text) throws Exception {
		Files.write(new File(folder, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	public static String read(String folder, String name) throws Exception {
		return new String(Files.readAllBytes(new File(folder, name).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Takes a new file through add and then commit. After a fresh setUp, the first such commit is
	 * revision 2.
	 */
	private void addAndCommit(String name, String text) throws Exception {
		write(wc, name, text);
		assertEquals("PX1001", svn.addNewFiles(wc, new String[] { name }));
		assertEquals("PX1001", svn.commitFiles(wc, new String[] { name }, "add " + name));
	}

	@Test
	public void createRepositoryRejectsExistingMissingParentAndBlank() {
		// A repository with an existing name, a missing parent folder and a blank name each return
		// a different code.
		assertEquals("PX2008", svn.createRepository(root, "repo"));
		assertEquals("PX2007", svn.createRepository(root + "/none", "repo"));
		assertEquals("PX2005", svn.createRepository(root, " "));
	}

	@Test
	public void createDirectoryNeedsParentAndPath() {
		// A null commit message is accepted, and the new folder then shows up under trunk on the
		// server.
		assertEquals("PX1001", svn.createDirectory("repo/trunk", "docs", null));
		assertEquals(1, svn.getFileInfosToSvnServer(trunkUrl, new String[] { "docs" }).size());
		// A parent that does not exist and a blank parent give different codes.
		assertEquals("PX2007", svn.createDirectory("repo/none", "docs", "m"));
		assertEquals("PX2005", svn.createDirectory("  ", "docs", "m"));
	}

	@Test
	public void checkOutWithoutChildrenTakesFolderAlone() throws Exception {
		addAndCommit("a.txt", "a");
		String empty = root + "/empty";
		// The head is revision 2. With false, only the trunk folder itself comes down, so the new
		// folder holds just the .svn admin area.
		assertEquals("2", svn.checkOutFile(trunkUrl, empty, false));
		assertArrayEquals(new String[] { ".svn" }, new File(empty).list());
		assertEquals("2", svn.checkOutFile(trunkUrl, root + "/full", true));
		assertEquals("a", read(root + "/full", "a.txt"));
	}

	@Test
	public void addAndCommitMakeNewRevision() throws Exception {
		// An empty name list is refused before anything is added.
		assertEquals("PX2005", svn.addNewFiles(wc, new String[0]));
		addAndCommit("a.txt", "a");
		FileInfo info = svn.getFileInfosToSvnServer(trunkUrl, new String[] { "a.txt" }).get(0);
		// Revision 1 made trunk, so the first file commit is revision 2.
		assertEquals("2", info.getVersion());
	}

	/** 两个工作副本修改同一行，造成真实冲突 */
	private void conflictOnA() throws Exception {
		// Revision 2 adds the base text and revision 3 is the other copy's edit. wc then edits the
		// same line without updating, so its change clashes with revision 3.
		addAndCommit("a.txt", "base\n");
		String other = root + "/other";
		svn.checkOutFile(trunkUrl, other, true);
		write(other, "a.txt", "server\n");
		assertEquals("PX1001", svn.commitFiles(other, new String[] { "a.txt" }, "server"));
		write(wc, "a.txt", "local\n");
	}

	@Test
	public void updateKeepsLocalTextOnConflict() throws Exception {
		conflictOnA();
		// After the conflict, the two-argument update leaves the local text in the file.
		assertEquals("PX1001", svn.updateFile(wc, new String[] { "a.txt" }));
		assertEquals("local\n", read(wc, "a.txt"));
	}

	@Test
	public void updateTakesChosenSideOnConflict() throws Exception {
		conflictOnA();
		// With true, the local side is kept; the commit that follows makes revision 4.
		assertEquals("PX1001", svn.updateFile(wc, new String[] { "a.txt" }, true));
		assertEquals("local\n", read(wc, "a.txt"));
		assertEquals("PX1001", svn.commitFiles(wc, new String[] { "a.txt" }, "mine"));
		write(root + "/other", "a.txt", "server again\n");
		// The other copy, still at revision 3, edits the same line and updates with false. It ends
		// up with revision 4's text, so false takes the server side.
		assertEquals("PX1001", svn.updateFile(root + "/other", new String[] { "a.txt" }, false));
		assertEquals("local\n", read(root + "/other", "a.txt"));
	}

	@Test
	public void updateWholeWorkingCopy() throws Exception {
		addAndCommit("a.txt", "a");
		String other = root + "/other";
		svn.checkOutFile(trunkUrl, other, true);
		write(wc, "a.txt", "b");
		svn.commitFiles(wc, new String[] { "a.txt" }, "b");
		// The other copy sat at revision 2. wc's commit made revision 3, and updating the whole
		// other copy reports and fetches it.
		assertEquals("3", svn.updateFileFolderUpdateFile(other));
		assertEquals("b", read(other, "a.txt"));
		// A blank path returns a code instead of a revision.
		assertEquals("PX2005", svn.updateFileFolderUpdateFile(" "));
	}

	@Test
	public void fileInfosFromWorkCopyAndServer() throws Exception {
		addAndCommit("a.txt", "a");
		String[] names = { "a.txt" };
		// Both lookups, from the working copy and from the server, must give the same name,
		// revision, author, a date and the full trunk URL.
		for (List<FileInfo> infos : java.util.Arrays.asList(svn.getFileInfosToWorkCopy(wc, names),
				svn.getFileInfosToSvnServer(trunkUrl, names))) {
			FileInfo info = infos.get(0);
			assertEquals("a.txt", info.getName());
			assertEquals("2", info.getVersion());
			assertEquals("tester", info.getAuthor());
			assertTrue(info.getSubmitDate() != null);
			assertEquals(trunkUrl + "/a.txt", info.getSvnUrl());
		}
		// 版本库不可达时仍从工作副本读取
		assertTrue(new File(root, "repo").renameTo(new File(root, "gone")));
		// The repository folder was renamed away, so this value must come from the working copy
		// alone.
		assertEquals("2", svn.getFileInfosToWorkCopy(wc, names).get(0).getVersion());
	}

	@Test
	public void historyHasOneEntryPerRevision() throws Exception {
		addAndCommit("a.txt", "a");
		write(wc, "a.txt", "b");
		svn.commitFiles(wc, new String[] { "a.txt" }, "second");
		List<FileInfo> history = svn.getFileHistoryInfos(trunkUrl, "a.txt");
		// There is one entry for each revision that touched a.txt, 2 and 3, oldest first, so index
		// 1 is revision 3.
		assertEquals(2, history.size());
		FileInfo last = history.get(1);
		assertEquals("3", last.getVersion());
		assertEquals("tester", last.getAuthor());
		assertEquals("second", last.getCommitLog());
		// Dates come back as yyyy-MM-dd HH:mm:ss. The message argument shows the actual value if
		// the match fails.
		assertTrue(last.getSubmitDate(), last.getSubmitDate().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
	}

	@Test
	public void deleteOnServer() throws Exception {
		addAndCommit("a.txt", "a");
		// The path is given under the repository root, as for createDirectory. Once the file is
		// deleted, the server lookup returns an empty list.
		assertEquals("PX1001", svn.deleteDirectory("repo/trunk/a.txt", "rm"));
		assertTrue(svn.getFileInfosToSvnServer(trunkUrl, new String[] { "a.txt" }).isEmpty());
	}

	@Test
	public void exportTreeAtHeadAndFileAtVersion() throws Exception {
		addAndCommit("a.txt", "old");
		write(wc, "a.txt", "new");
		svn.commitFiles(wc, new String[] { "a.txt" }, "new");
		// An empty version exports the head revision, and the target folder holds only the files,
		// with no .svn folder.
		assertEquals("PX1001", svn.export("repo/trunk", root + "/tree", ""));
		assertArrayEquals(new String[] { "a.txt" }, new File(root + "/tree").list());
		assertEquals("new", read(root + "/tree", "a.txt"));
		// A file path with version 2 exports that revision's content into the target folder under
		// the file's own name.
		assertEquals("PX1001", svn.export("repo/trunk/a.txt", root + "/one", "2"));
		assertEquals("old", read(root + "/one", "a.txt"));
	}

	@Test
	public void deleteRepositoryRemovesFolder() {
		// A missing repository gives the same code as a missing parent in createRepository. A
		// successful delete removes the folder from disk.
		assertEquals("PX2007", svn.deleteRepository(root, "none"));
		assertEquals("PX1001", svn.deleteRepository(root, "repo"));
		assertFalse(new File(root, "repo").exists());
	}
}
