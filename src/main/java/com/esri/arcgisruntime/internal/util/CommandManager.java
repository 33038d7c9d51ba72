package com.esri.arcgisruntime.internal.util;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Class to manage {@link Command commands}.
 */
public class CommandManager {

  /**
   * Object which will be used to keep the undone commands. When the user clicks Redo, the user can redo these commands
   * until the user adds a new command.
   */
  private final Deque<Command> mRedoStack = new ArrayDeque<>();

  /**
   * Object which will be used to keep the undo-able commands. This will be used to cancel out commands when the user
   * clicks Undo.
   */
  private final Deque<Command> mUndoStack = new ArrayDeque<>();

  /**
   * The limit of commands supported.
   */
  private int mLimit = 0;

  /**
   * Initializes the Command manager with a default command limit of 100.
   */
  public CommandManager() {
    this(100);
  }

  /**
   * Initializes the Command manager with the specified command limit.
   *
   * @param limit The maximum number of commands to keep in memory.
   */
  public CommandManager(int limit) {
    // Zero or negative limits are rejected, so trimming in addCommand always leaves room for the
    // new command.
    Check.throwIfZeroOrNegative(limit, "limit");
    mLimit = limit;
  }

  /**
   * Helper method to execute the specified command. Clears the redo stack.
   *
   * @param command The command to execute
   */
  private void execute(Command command) {
    // push adds at the head, so the head is always the latest command and the tail the oldest.
    mUndoStack.push(command);
    // A new command discards undone history. The command is recorded before redo runs, so it stays
    // on the undo stack even if redo throws.
    mRedoStack.clear();
    command.redo();
  }

  /**
   * Undoes the last command executed. If no command was executed, nothing happens.
   */
  public void undo() {
    if (canUndo()) {
      Command command = mUndoStack.pop();
      // The command moves stacks before undo runs, so a throwing undo still leaves it on the redo
      // stack.
      mRedoStack.push(command);
      command.undo();
    }
  }

  /**
   * Redoes the last undone command. If no commands were undone (or if redo stack is clear) nothing happens.
   */
  public void redo() {
    if (canRedo()) {
      Command command = mRedoStack.pop();
      mUndoStack.push(command);
      command.redo();
    }
  }

  /**
   * @return {@code true} if this {@link CommandManager} has a command that can be undone.
   */
  public boolean canUndo() {
    return !mUndoStack.isEmpty();
  }

  /**
   * @return {@code true} if this {@link CommandManager} has a command that can be redone.
   */
  public boolean canRedo() {
    return !mRedoStack.isEmpty();
  }

  /**
   * Clears the undo/redo buffers.
   */
  public void clear() {
    mRedoStack.clear();
    mUndoStack.clear();
  }

  /**
   * Adds the specified command to this {@link CommandManager} then executes it.
   *
   * @param command The command to add
   * @throws IllegalArgumentException if the specified command is null.
   */
  public void addCommand(Command command) {
    Check.throwIfNull(command, "command");
    // Drops the oldest command from the tail. Example: with a limit of 2 and A and B stored,
    // adding C discards A. Redo only re-pushes commands that undo removed, so the undo stack never
    // exceeds the limit.
    if (mUndoStack.size() == mLimit) {
      mUndoStack.removeLast();
    }
    execute(command);
  }

  /**
   * Interface all commands must implement.
   */
  public interface Command {
    /**
     * Redoes all actions for this command. This method will be called when the command is added to the
     * {@link CommandManager} or by calling {@link CommandManager#redo() redo}.
     */
    void redo();

    /**
     * Undoes all actions for this command. This method will be called by calling {@link CommandManager#undo() undo}.
     */
    void undo();
  }
}
