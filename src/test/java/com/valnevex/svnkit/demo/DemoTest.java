package com.valnevex.svnkit.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valnevex.svnkit.client.SvnClientManage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DemoTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void importLocalFolder() throws Exception {
		String root = tmp.getRoot().getAbsolutePath();
		new SvnClientManage("tester", "secret", "file://" + root).getMethod().createRepository(root, "repo");
		File folder = tmp.newFolder("in");
		assertTrue(new File(folder, "f.txt").createNewFile());
		String info = new Demo1().doImport("file://" + root + "/repo/in", folder.getPath());
		// The import returns text that begins with the new revision and author. Importing under a
		// repository that does not exist returns a code instead.
		assertTrue(info, info.startsWith("r1 by 'root'"));
		assertEquals("PX2001", new Demo1().doImport("file://" + root + "/none/in", folder.getPath()));
	}

	@Test
	public void mainPrintsAuthor() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			Demo1.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("root", buffer.toString().trim());
	}

	@Test
	public void fileMkdirsReplacesFileByFolder() throws Exception {
		File file = tmp.newFile("x");
		// An existing plain file at the path is replaced by a folder.
		assertTrue(SvnText.fileMkdirs(file.getPath(), file.getPath()));
		assertTrue(file.isDirectory());
		File nested = new File(tmp.getRoot(), "a/b/c");
		// Missing parent folders are created along the way.
		assertTrue(SvnText.fileMkdirs(nested.getPath(), nested.getPath()));
		assertTrue(nested.isDirectory());
	}
}
