/*
 * Pairs an action with an optional Boolean guard. execute() runs the Action and execute(arg) runs
 * the ArgAction, each only when that action is set and the guard is absent or returns true.
 */
package app.util.callback;

public class ConditionalCommand<T> {

	public Condition2<Boolean> condition;
	public ArgAction<T> argAction;
	public Action action;

	public void execute() {
		if (action != null) {
			boolean conditionFlag;
			if (condition != null) {
				conditionFlag = condition.call();
			} else {
				conditionFlag = true;
			}
			if (conditionFlag) {
				action.call();
			}
		}
	}

	public void execute(T arg) {
		if (argAction != null) {
			boolean conditionFlag;
			if (condition != null) {
				conditionFlag = condition.call();
			} else {
				conditionFlag = true;
			}
			if (conditionFlag) {
				argAction.call(arg);
			}
		}
	}

	/**
	 * Each constructor sets only one kind of action, so the other execute method does nothing
	 * unless its public field is assigned later.
	 */
	public ConditionalCommand(Action action, Condition2<Boolean> condition) {
		this.action = action;
		this.condition = condition;
	}

	public ConditionalCommand(Action action) {
		this.action = action;
	}

	public ConditionalCommand(ArgAction<T> argAction, Condition2<Boolean> condition) {
		this.argAction = argAction;
		this.condition = condition;
	}

	public ConditionalCommand(ArgAction<T> argAction) {
		this.argAction = argAction;
	}

}
