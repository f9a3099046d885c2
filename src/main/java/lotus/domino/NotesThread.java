/*
 * Thread subclass and static helpers that bind Java threads to the native Notes runtime. The
 * native library is loaded lazily, and each thread must call an init before using Notes and a
 * matching term afterwards. Instances do this around run(), which runs either the supplied
 * Runnable or the overridable runNotes method; code on other threads uses the static sinitThread
 * and stermThread pair instead. Every init and term adjusts the reference queue's thread count.
 * When the current thread is under an AgentThreadGroup, each init and term also adjusts that
 * group's active counts, so init and term calls must stay paired.
 */
package lotus.domino;

import lotus.notes.AgentThreadGroup;


public class  NotesThread extends Thread
{
    private Trace trace = new Trace(this);

    /**
     * dummyObj is the lock for library loading. isLoaded becomes true only after the library load
     * and NnotesLoad have both returned.
     */
    public static Boolean dummyObj = new Boolean(true);
    public static boolean isLoaded = false;
    /**
     * initialized is a per-instance flag, so initThread and termThread each do their work at most
     * once per pairing.
     */
    boolean initialized;

   /**
    * The target is kept here because run() is final and calls it directly, instead of relying on
    * Thread's own dispatch.
    */
   Runnable  target ;

   private native static void  NnotesInitThread();

   private native static void  NnotesTermThread();

    

    private static synchronized native void NnotesLoad( boolean createSem );
    
    /**
     * Returns the native thread identifier.
     */
    private static synchronized native int NnotesGetNativeThreadID();
    protected int getNativeThreadID () { return NnotesGetNativeThreadID(); }

   public  NotesThread()
    {
       super();
       trace.TRACE_MSG("NotesThread()");
    }

   public  NotesThread(Runnable target )
    {
       super(target);
       this.target = target;
       trace.TRACE_MSG("NotesThread(%s)", target);
    }

   public  NotesThread(String name)
    {
       super(name);
       trace.TRACE_MSG("NotesThread(%s)", name);
    }

   public  NotesThread(Runnable target,
                             String   name     )
    {
       super(target, name);
       this.target = target;
       trace.TRACE_MSG("NotesThread(%s, %s)", target, name);
    }

   public  NotesThread(ThreadGroup group,
                             String        name  )
    {
       super(group, name);
       trace.TRACE_MSG("NotesThread(%s, %s)", group, name);
    }

   public  NotesThread(ThreadGroup group,
                       Runnable    target,
                       String      name     )
    {
       super(group, target, name);
       this.target = target;
       trace.TRACE_MSG("NotesThread(%s, %s, %s)", group, target, name);
    }
                                        
   public  NotesThread(ThreadGroup group,
                             Runnable  target )
    {
       super(group, target);
       this.target = target;
       trace.TRACE_MSG("NotesThread(%s, %s)", group, target);
    }
    
    /**
     * Walks up the parent thread groups and returns null when no ancestor is an AgentThreadGroup,
     * that is, when the thread is not running inside an agent.
     */
    static AgentThreadGroup getAgentThreadGroup() {
        ThreadGroup tg = Thread.currentThread().getThreadGroup();
        while(tg != null && !(tg instanceof AgentThreadGroup)) {
            tg = tg.getParent();
        }
        if(tg instanceof AgentThreadGroup) return (AgentThreadGroup)tg;
        return null;
    }
    
    /**
     * Outside an agent the count helpers do nothing.
     */
    private static void bumpActiveNotesThreadCount(int b) {
       AgentThreadGroup atg = lotus.domino.NotesThread.getAgentThreadGroup();
       if(atg != null)
          atg.bumpActiveNotesThreadCount(b);
    }
    
    private static void bumpStaticActiveNotesThreadCount(int b) {
       AgentThreadGroup atg = lotus.domino.NotesThread.getAgentThreadGroup();
       if(atg != null)
          atg.bumpStaticActiveNotesThreadCount(b);
    }
    
    /**
     * Outside an agent this returns 1, so termThread still goes ahead when no group tracks counts.
     */
    private static int getActiveNotesThreadCount() {
       AgentThreadGroup atg = lotus.domino.NotesThread.getAgentThreadGroup();
       if(atg != null)
          return atg.getActiveNotesThreadCount();
       return 1;
    }
    
    private static int getStaticActiveNotesThreadCount() {
       AgentThreadGroup atg = lotus.domino.NotesThread.getAgentThreadGroup();
       if(atg != null)
          return atg.getStaticActiveNotesThreadCount();
       return 1;
    }

   public void initThread()
    {
        trace.TRACE_MSG("initThread()");
        
        checkLoaded();
        
        // Because of the initialized guard, a repeated initThread call is a no-op. The counts are
        // raised before the native init runs.
        if (!initialized) {
            bumpActiveNotesThreadCount(1);
            NnotesInitThread();
            lotus.domino.local.NotesReferenceQueue.notesQueue.incThreadCount();
            initialized = true;
            //if we are in an agent, register the thread with the session object
            if( lotus.domino.NotesThread.getAgentThreadGroup() != null) {
                lotus.domino.local.Session.registerJavaThread(); 
            }
        }
    }

   public void termThread()
    {
        if (initialized)
        {
            checkLoaded();
            
            // If an agent group's count is already 0, the native term is skipped, but initialized
            // is still cleared.
            int count = getActiveNotesThreadCount();
            if( count > 0 )
            {
                bumpActiveNotesThreadCount(-1);    
                lotus.domino.local.NotesReferenceQueue.notesQueue.decThreadCount();
                NnotesTermThread();
            }
            
            initialized = false;
        }

        trace.TRACE_MSG("termThread()");

    }
    
    /**
     * There is no guard here, unlike initThread, so each call must be matched by exactly one
     * stermThread. Both the static count and the active count are raised.
     */
    public static void sinitThread()
    {
        checkLoaded();
        bumpStaticActiveNotesThreadCount(1);
        bumpActiveNotesThreadCount(1);
        NnotesInitThread();
        lotus.domino.local.NotesReferenceQueue.notesQueue.incThreadCount();
        lotus.domino.Trace.TRACE_MSG(NotesThread.class, "sinitThread()");
    }

   public static void stermThread()
    {
        // Outside an agent the count reads 1, so every call terminates. Inside an agent, a call
        // made after the static count has reached 0 does nothing.
        int count = getStaticActiveNotesThreadCount();
        if( count > 0 )
        {
            checkLoaded();
            bumpStaticActiveNotesThreadCount(-1);
            bumpActiveNotesThreadCount(-1);
            lotus.domino.local.NotesReferenceQueue.notesQueue.decThreadCount();
            NnotesTermThread();
        }
        lotus.domino.Trace.TRACE_MSG(NotesThread.class, "stermThread()");
    }

   /**
    * run() skips initialization if the creator already called initThread. termThread sits in
    * finally, so it runs even when the target throws.
    */
   public final void run()
    {

        trace.TRACE_MSG("begin run()");
        if (!initialized){
            initThread();
        }
        try
        {
            if (target != null) {
                target.run();
            } else {
                runNotes();
            }
        }
        catch (NotesException ne)
        {
            ne.printStackTrace();
        }
        finally
        {
            
            termThread();
            trace.TRACE_MSG("end run()");
        }
    }

   public void runNotes() throws NotesException
    {
        // overide this method -
        // the default is to do nothing.
    }

   /**
    * finalize only reports a thread that was never terminated; it does not call termThread.
    */
   public void finalize()
    {
        // report a thread that was never terminated
        if (initialized)
            System.out.println(JavaString.getFormattedString("thread_not_terminated", toString()));
    }
    
        //called to load the native lsxbe library
    private static void load (boolean addlThreads) throws NotesException
    {
        try
        {
            String strSysName = lotus.domino.util.Platform.getName();

            //if lotus.notes.internal.InfoPaneBuilder is true, the library is not loaded
            boolean bInInfoPaneBuilder = Boolean.getBoolean("lotus.notes.internal.InfoPaneBuilder");
            String   dllLocation = null;

            // Only on OS/400 can a directory be supplied. The library is then loaded by full path
            // with System.load, and elsewhere by name with System.loadLibrary.
            if (strSysName.equals("OS/400"))
            {
                // only OS/400 uses load location
                dllLocation = System.getProperty("lotus.notes.load.location");
            }

            if (!lotus.domino.util.Platform.isSupported())
                throw new NotesException(0, JavaString.getFormattedString("system_dll", strSysName));

            String strDLLName = lotus.domino.util.Platform.getLibName("lsxbe");

            if (dllLocation != null)
            {
                strDLLName = dllLocation + "/" + strDLLName;
                System.out.println("NotesThread...dllname: " + strDLLName);
            }

            if(!bInInfoPaneBuilder)
            {
                if (dllLocation != null)
                    System.load(strDLLName);

                else
                    System.loadLibrary(strDLLName);

                NnotesLoad(addlThreads);

                isLoaded=true;
            }
        }
        catch (Exception e)
        {
            // An Exception raised here is printed and not rethrown, and isLoaded stays false.
            e.printStackTrace();
        }
    }
    
    //called to check to see if the library is loaded
    private static void checkLoaded()
    {
        //if already loaded and the reference queue made, return
        if (isLoaded && lotus.domino.local.NotesReferenceQueue.notesQueue != null)
            return;
        //not loaded, load it
        synchronized(dummyObj)
        {
            if (!isLoaded)
            {
                try
                {
                    //load the Notes Run Time
                    load(true);
                    //create the reference queue if needed
                    if( lotus.domino.local.NotesReferenceQueue.notesQueue == null)
                        new lotus.domino.local.NotesReferenceQueue(false); 
                }
                catch (Exception e)
                {
                }
            }
        }
    }

}
