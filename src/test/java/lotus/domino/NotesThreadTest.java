/*
 * Tests that NotesThread sets Notes up for its thread while the work runs and tears it down
 * afterwards. The thread count of NotesReferenceQueue.notesQueue shows whether a thread is set up.
 * load runs a sinitThread/stermThread pair before each test so every test starts from a count of
 * 0.
 */
package lotus.domino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicInteger;

import lotus.domino.local.NotesReferenceQueue;
import lotus.notes.AgentThreadGroup;

import org.junit.Before;
import org.junit.Test;

public class NotesThreadTest
{
	@Before
	public void load() {
		NotesThread.sinitThread();
		NotesThread.stermThread();
	}

	private static int threads() {
		return NotesReferenceQueue.notesQueue.getThreadCount();
	}

	@Test
	public void runNotesAndRunnableRunInitialised() throws InterruptedException {
		AtomicInteger seen = new AtomicInteger();
		NotesThread sub = new NotesThread() {
			public void runNotes() {
				seen.addAndGet(threads());
			}
		};
		sub.start();
		sub.join();
		// The subclass adds 1 and the Runnable adds 10 times the count, so 11 shows each ran once
		// with exactly one thread set up.
		NotesThread withTarget = new NotesThread(() -> seen.addAndGet(10 * threads()));
		withTarget.start();
		withTarget.join();
		assertEquals(11, seen.get());
		assertEquals(0, threads());
	}

	@Test
	public void staticInitAndTermPair() {
		NotesThread.sinitThread();
		assertEquals(1, threads());
		NotesThread.stermThread();
		assertEquals(0, threads());
	}

	@Test
	public void threadInAgentGroupIsCountedAndRegistered() throws InterruptedException {
		AgentThreadGroup group = new AgentThreadGroup("agent");
		AtomicInteger active = new AtomicInteger();
		boolean[] registered = new boolean[1];
		// While running, the thread counts in its AgentThreadGroup and is registered with the
		// local Session; after join the group count is back to 0.
		NotesThread t = new NotesThread(group, () -> {
			active.set(group.getActiveNotesThreadCount());
			registered[0] = lotus.domino.local.Session.isJavaThreadRegistered(Thread.currentThread());
		}, "agent thread");
		t.start();
		t.join();
		assertEquals(1, active.get());
		assertTrue(registered[0]);
		assertEquals(0, group.getActiveNotesThreadCount());
	}

	@Test
	public void notesExceptionFromRunNotesIsPrintedAndThreadTerminated() throws InterruptedException {
		PrintStream err = System.err;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// System.err is swapped for a buffer to capture the printed exception and is restored in
		// finally, even when start or join fails.
		System.setErr(new PrintStream(out, true));
		try {
			NotesThread t = new NotesThread() {
				public void runNotes() throws NotesException {
					throw new NotesException(4000, "work failed");
				}
			};
			t.start();
			t.join();
		}
		finally {
			System.setErr(err);
		}
		assertTrue(out.toString().contains("work failed"));
		// The thread still tears down after runNotes throws.
		assertEquals(0, threads());
	}
}
