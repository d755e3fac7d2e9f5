package startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.startup.InitializationProvider;
import androidx.startup.Initializer;
import androidx.startup.StartupException;
import androidx.startup.R;
import androidx.tracing.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class responsible for discovery and initialization of {@link ComponentInitializer}
 * components along with their dependencies.
 * 使用{@link ComponentInitializer}去初始化组件
 */
public final class AppInitializer {

    /**
     * Lazily created singleton; volatile so the double-checked read in getInstance() sees a fully built
     * instance.
     */
    private static volatile AppInitializer sInstance;

    /**
     * Lock guarding creation of the singleton and lookups or initialization through doInitialize(Class).
     */
    private static final Object sLock = new Object();

    /**
     * Application context, so the singleton never keeps an activity or service alive.
     */
    final Context mContext;

    /**
     * Classes found in the provider meta-data. Only discoverAndInitialize(Bundle) fills it, and
     * isEagerlyInitialized() reads it.
     */
    final Set mDiscovered;//识别的

    /**
     * Maps each initializer class to the result of its create call, so each component is created
     * at most once.
     */
    final Map mInitialized;//已经初始化过的

    AppInitializer(Context context) {
        mContext = context.getApplicationContext();
        mDiscovered = new HashSet<>();//存放的是Class
        mInitialized = new HashMap<>();//以Class为键,存放初始化得到的结果
    }

    /**
     * Depth-first initialization: dependencies are created before the component itself. The
     * initializing set holds the classes on the current path, so meeting one again means a cycle.
     */
    @SuppressWarnings("unchecked")
    private Object doInitialize(Class component, Set initializing) {
        boolean isTracingEnabled = Trace.isEnabled();
        try {
            if (isTracingEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // A class already on the path means a dependency loop; failing here stops endless
            // recursion.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(message);
            }
            Object result;
            if (!mInitialized.containsKey(component)) {
                // The class is marked before its dependencies are visited, so a dependency that
                // leads back here is caught as a cycle.
                initializing.add(component);//这里添加的是反射拿到的class

                Initializer instance; //强转成ComponentInitializer,类型是反射来自组件标识的class
                try {
                    // Needs a no-argument constructor; any failure, including a bad cast, is
                    // wrapped as InitializationException.
                    instance = (Initializer) component.getDeclaredConstructor().newInstance();//使用反射新建一个实例
                    // Dependencies are initialized in list order, all before this component's
                    // create runs.
                    List dependencies = instance.dependencies();//得到有哪些依赖

                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {//递归进行初始化
                            // Dependencies already in the result map are skipped, so shared
                            // dependencies are created only once.
                            if (!mInitialized.containsKey(dependency)) {
                                // The same set is passed down, so the cycle check spans the whole
                                // chain: A needs B needs A fails at the second A.
                                doInitialize(dependency, initializing);
                            }
                        }
                    }
                    // The return value, null included, is what later lookups of this class get.
                    result = instance.create(mContext);//进行create
                    // Removed only after create succeeds, so an exception leaves the class marked
                    // as in progress in that set.
                    initializing.remove(component);//删除反射拿到的class
                    mInitialized.put(component, result);//put反射拿到的类
                } catch (Throwable throwable) {
                    // Every failure reaches the caller as StartupException, including a cycle
                    // deeper down. Nested calls wrap it once per level.
                    throw new StartupException(throwable);
                }
            } else {
                // The cached result is returned even when it is null.
                result = mInitialized.get(component);//get计算好的类
            }
            return result;
        } finally {
            // Called even when tracing is off or beginSection was skipped.
            Trace.endSection();//关闭trace
        }
    }

    /**
     * Retrieves an instance of {@link AppInitializer}.
     *
     * @param context The context.
     * 获取一个实例
     */
    public static AppInitializer getInstance(Context context) {
        // Double-checked locking: the unlocked read avoids taking the lock once the instance
        // exists.
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    // Only the first caller's context is used; later calls ignore their argument.
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    void discoverAndInitialize() {//读取InitializationProvider的元数据进行发现和初始化
        try {
            // This section covers discovery and every eager initialization below it.
            Trace.beginSection("Startup");
            // The provider is looked up in this app's own package. If it is not declared there,
            // NameNotFoundException becomes StartupException.
            ComponentName provider =
                    new ComponentName(mContext.getPackageName(), InitializationProvider.class.getName());//拿到InitializationProvider的ComponentName对象
            // GET_META_DATA asks the package manager to include the provider's meta-data bundle.
            discoverAndInitialize(mContext.getPackageManager().getProviderInfo(provider, PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException exception) {
            throw new StartupException(exception);
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Null meta-data means nothing is discovered or initialized.
     */
    @SuppressWarnings("unchecked")
    void discoverAndInitialize(Bundle metadata) {
        // Only meta-data entries whose value equals this marker string count as initializers.
        String startup = this.mContext.getString(R.string.androidx_startup);//标识需要初始化的组件的元数据值
        if (metadata != null) {
            try {
                // Shared by all components; each successful run removes its own class again.
                Set initializing = new HashSet<>();
                for (String key : metadata.keySet()) {//遍历key
                    // Non-string values and other strings are ignored.
                    if (startup.equals(metadata.getString(key, null))) {
                        Class<Initializer> initializerClass = Initializer.class;
                        // Keys are fully qualified class names; a missing class aborts discovery
                        // with InitializationException.
                        Class clazz = Class.forName(key);//读到的是组件相关的class
                        // A listed class that is not an Initializer is skipped without any error.
                        if (initializerClass.isAssignableFrom(clazz)) {
                            mDiscovered.add(clazz);
                        }
                    }
                }
                // Discovery finishes before any initialization, so isEagerlyInitialized() sees every discovered class
                // by then.
                for (Class component : (Set<Class>) mDiscovered) {
                    // HashSet order is not fixed, so components run in no set sequence. Any
                    // required order must come through dependencies().
                    doInitialize(component, initializing);//进行初始化
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    /**
     * On-demand entry, also reached through initializeComponent.
     */
    Object doInitialize(Class component) {
        Object initialized;
        // Lookup and creation share one lock, so concurrent callers cannot create the same
        // component twice.
        synchronized (sLock) {
            initialized = mInitialized.get(component);
            // A component whose create returned null is not cached as found and is recreated on
            // each call.
            if (initialized == null) {
                // A fresh set for each call; the result map, not this set, prevents repeats across
                // calls.
                initialized = doInitialize(component, new HashSet<>());
            }
        }
        return initialized;
    }

    /**
     * Helper method for components to initialize their dependencies.
     * 帮助组件初始化它的依赖
     * @param component The component to initialize
     * @return An instance of the component initialized.
     */
    public Object initializeComponent(Class component) {
        return doInitialize(component);//从已初始化的结果里面查询,否则进行初始化
    }

    /**
     * Determines if this {@link ComponentInitializer} has been discovered by the
     * {@link InitializationProvider} or not.
     *
     * @param component The component.
     * @return If it was discovered or not.
     */
    public boolean isEagerlyInitialized(Class component) {    //判断相应的组件是否已被发现
        // True only for classes listed in the manifest meta-data, not for ones created on demand.
        return mDiscovered.contains(component);//判断已经发现的集合是否包含给定组件
    }
}
