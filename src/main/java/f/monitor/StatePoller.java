/*
 * Remembers the last seen mode and phase from States; checkState compares and updates them, while
 * the thread polls each second and reapplies the remembered phase when only the phase moved.
 */
package f.monitor;

import f.Static;
import app.taldanex5.Controller;
import app.taldanex5.States;

public final class StatePoller extends Thread{
	public static boolean running;
	private static int phase,mode;
	/**
	 * Index 0 is returned when nothing changed, index 1 on change.
	 */
	private static int[] flags;
	// Returns true when the global mode/phase differ from the last seen values, and remembers the new ones.
	public static boolean checkState(){
		if(mode==States.currentMode
				&&phase==States.currentPhase)return flags[0]!=0;
		else{
			mode=States.currentMode;
			phase=States.currentPhase;
			return flags[1]!=0;
		}
	}
	public final void run(){
		// Any exception, including interruption during sleep, ends the loop silently.
		try{while(running){
			if(mode==States.currentMode&&phase!=States.currentPhase)
				Controller.getInstance().applyPhase(phase);
			Thread.sleep(1000);
		}}catch(Exception e){}
	}
	public static void cinitclone(){
		flags=new int[2];
		flags[0]=0;
		flags[1]=1;
	}
	public static void clears(){
		running=false;
		phase=mode=0;
		// checkState needs cinitclone to run again before its next call.
		flags=null;
	}
	static{Static.regClass(10);cinitclone();}
}
