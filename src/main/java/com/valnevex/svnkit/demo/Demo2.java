/*
 * Commits d1.txt to d4.txt from a per-user working copy folder through SvnFactory. When that gives
 * no result, it updates the files through SvnImpl and commits once more, then prints the resulting
 * list.
 */
package com.valnevex.svnkit.demo;

import com.valnevex.svnkit.SvnImpl;
import com.valnevex.svnkit.client.SvnClientManage;
import com.valnevex.svnkit.entity.FileInfo;
import com.valnevex.svnkit.factory.SvnFactory;
import com.valnevex.svnkit.util.SvnMessage;

import java.util.List;

public class Demo2 {
	public static void main(String[] args) {
		/* 测试方法 */
		// 修改文件后提交
		boolean userFlag = true;
		String user;
		if (userFlag) {
			user = "1905221635649883314";
		} else {
			user = "1905231142000784561";
		}
		String filePath = "E:\\pdm\\workCopy\\userGroup\\" + user + "\\TEXT";
		int number = 4;
		String[] fileName = new String[number];
		// Fills d1.txt to d4.txt.
		for (int count = 0; count < number; count ++) {
			fileName[count] = "d" + (count + 1) + ".txt";
		}
		// 传入当前svn用户信息  "svn用户名","svn密码","svn服务器地址"
		SvnClientManage svnClientManage = new SvnClientManage(user, "<svn-password>", "https://svn-host.example/svn/TEXT");
		// 提交文件
		SvnFactory svnFactory = new SvnFactory();
		List<FileInfo> fileInfos = null;
		try {
			// This call matches the five-argument overload. With empty repository and catalog
			// parts, the folder is filePath itself. A null result and an exception both lead to
			// the update path.
			fileInfos = svnFactory.commitFile(svnClientManage.getSvnClientManager(), filePath, "","", fileName);
		} catch (Exception e) {
			System.out.println("提交异常,开始更新操作");
		}
		SvnImpl svn = svnClientManage.getMethod();
		// 设置本地svn信息
		svn.setSvnClientManage(svnClientManage);
		// 直接提交未得到结果时，先更新再提交
		if (fileInfos == null) {
			// 直接提交为空,开始进行更新操作
			String updateMessager = svn.updateFile(filePath, fileName);
			// Only a SUCCESS update is followed by a second commit; otherwise fileInfos stays null
			// and null is printed.
			if (SvnMessage.SUCCESS.getValue().equals(updateMessager)) {
				// 更新成功，才进行提交！
				fileInfos = svnFactory.commitFile(svnClientManage.getSvnClientManager(), filePath, "","", fileName);
			}
		}
		
		System.out.println(fileInfos);
	}
}
