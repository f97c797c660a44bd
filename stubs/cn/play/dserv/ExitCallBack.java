// Stand-in for Egame's exit service: the answer to its exit dialog.
package cn.play.dserv;

public interface ExitCallBack {
	void exit();

	void cancel();
}
