package e.taldanex;

import e.Static;

public final class DelayedRunner implements Runnable{
	private Job job;
	private static int[] flags;
	static{
		Static.regClass(47);
		cinitclone();
	}
	DelayedRunner(Job job){
		this.job=job;
	}
	// flags[0] is 1 (true), flags[1] is 0 (false)
	public static void cinitclone(){
		(flags=new int[2])[0]=1;
		flags[1]=0;
	}
	public final void run(){
		try {
			// An interrupt cuts the 20-second wait short; the running check still follows.
			Thread.sleep(20000L);
		} catch (InterruptedException e) {
		}
		if(job.context.running){
			try {
				Launcher.launch(job.context)
				.execute();
			} catch (Exception e) {
			}
			// Runs even if launch throws: ready becomes true, running and enabled false.
			Launcher.ready=flags[0]!=0;
			job.context.running=flags[1]!=0;
			job.context.enabled=flags[1]!=0;
			job.context.tracker.check(job.context.owner);
		}
	}
	public static void clears(){
		flags=null;
	}
}
