/*
 * Runs two threads, each building one of the two BatchQueryDao implementations and querying a
 * different batch name. Each thread then prints the name, class name and path of every batch
 * returned.
 */
package com.welrarix.sp.dao.cmms.scriptscheduler;

import com.welrarix.sp.domain.cmms.SysBatch;

import java.util.List;

/**
 * 用来测试多线程下，Dao层两个不同的实现
 */
public class MyBatisTest {

	public static void main(String[] args) {
		try {
			final Thread t1 = new Thread(new Runnable() {
				@Override
				public void run() {
					BatchQueryDao batchQueryDao = new BatchQueryDaoImpl();
					List<SysBatch> batch = batchQueryDao.selectBatchByName("Test");
					// A null result, which a failed query gives, or an empty list ends the thread
					// without output.
					if (batch == null || batch.size() <= 0) {
						return;
					}
					for (SysBatch single : batch) {
						System.out.println("batchName=" + single.getBatchName() + ", batchClass=" + single.getBatchClassName() + ", batchPath=" + single.getBatchPath());
					}
				}
			});
			t1.join();
			
			Thread t2 = new Thread(new Runnable() {
				@Override
				public void run() {
					BatchQueryDao batchQueryDao = new BatchQueryDaoImpl2();
					List<SysBatch> batch = batchQueryDao.selectBatchByName("test1");
					if (batch == null || batch.size() <= 0) {
						return;
					}
					for (SysBatch single : batch) {
						System.out.println("batchName=" + single.getBatchName() + ", batchClass=" + single.getBatchClassName() + ", batchPath=" + single.getBatchPath());
					}
				}
			});
			t2.join();

			// The two threads are started back to back, so their queries may overlap and their
			// printed lines may interleave.
			t1.start();
			t2.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
