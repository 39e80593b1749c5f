/*
 * Checks that ESPbags reports a race when two sibling asyncs of one finish write the same field,
 * and that the main task may read and write that field once the finish has ended.
 */
package hj.runtime.wst.racedet;

import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;

public class ESPbagsTest {
  private TaskObject main;
  private RaceDetObject shared;

  @Before
  public void setUp() {
    // The detector is initialised before each test, ahead of any task or object.
    ESPbags.init();
    main = new TaskObject(null);
    shared = new RaceDetObject();
    shared.allocate(1);
  }

  /**
   * Every write in these tests uses the same object and the same arguments, so only the task and
   * the reported line differ between them.
   */
  private void write(TaskObject task, int line) {
    ESPbags.markWrite(task, shared, 1, 0, "Main.hj", line, line, 0, 10);
  }

  @Test
  public void siblingAsyncsWritingOneFieldRace() {
    FinishObject f = ESPbags.startFinish(main);
    AsyncObject a1 = ESPbags.startAsync(f);
    write(a1, 3);
    ESPbags.endAsync(a1);
    AsyncObject a2 = ESPbags.startAsync(f);
    try {
      write(a2, 4);
      fail("no race reported");
    } catch (RaceDetException e) {
    }
  }

  @Test
  public void readAfterTheFinishDoesNotRace() {
    FinishObject f = ESPbags.startFinish(main);
    AsyncObject a1 = ESPbags.startAsync(f);
    write(a1, 3);
    ESPbags.endAsync(a1);
    // Ending the finish before main touches the field is what keeps main's read and write from
    // racing with a1's write.
    ESPbags.endFinish(f);
    ESPbags.markRead(main, shared, 1, 0, "Main.hj", 6, 6, 0, 10);
    write(main, 7);
  }
}
