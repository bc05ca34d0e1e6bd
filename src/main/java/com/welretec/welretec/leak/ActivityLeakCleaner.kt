/*
 * Detaches an Activity's or Fragment's views and the activity itself from listeners, adapters and
 * system-service fields so they can be garbage collected. clearActivity walks the window's decor
 * view through releaseViewTree, then releaseActivityLeaks points private service fields that hold
 * the activity at its application context, and posts a second pass through cleanupHandler one
 * second later. clearFragment walks the fragment's view right away when it has no transitions, and
 * always walks it again after 1.5 seconds. The handler only receives weak references, so a pending
 * message does not keep its target alive. Every reflective step swallows its exceptions, so a
 * missing class or field leaves state unchanged.
 */
package com.welretec.welretec.leak

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.hardware.display.DisplayManager
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.UserManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference
import java.lang.reflect.Field

object ActivityLeakCleaner {

    /**
     * Runs on the main looper, so delayed cleanup touches views on the UI thread; msg.obj is
     * always a WeakReference, and arg1 is 1 or 0 for the releaseRecyclerViews flag.
     */
    @SuppressLint("HandlerLeak")
    private val cleanupHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // get() is null once the target was collected, or when clearFragment posted a null
            // view; such a message matches neither branch and does nothing.
            val target = (msg.obj as WeakReference<*>).get()
            if (target is Activity) {
                // The delayed activity pass uses clear = false, so it repeats the service fixes,
                // adds the UserManager fix, and posts nothing further, which ends the chain after
                // one retry.
                releaseActivityLeaks(target, false)
            } else if (target is View) {
                // Delayed view cleanup keeps the caller's releaseRecyclerViews, carried in arg1.
                releaseViewTree(target, msg.arg1 == 1)
            }
        }
    }

    /**
     * Depth-first walk: listeners of a view are cleared first, then its children, then its
     * type-specific resources; a null view turns every step into a no-op.
     */
    private fun releaseViewTree(view: View?, releaseRecyclerViews: Boolean) {
        // View 애니메이션 비활성화
        view?.clearAnimation()

        // View 의 OnFocusChangeListener 비활성화
        view?.onFocusChangeListener = null

        // View 의 OnClickListener 비활성화
        try {
            // AdapterView throws from setOnClickListener, so the try keeps the walk going for
            // lists and spinners.
            view?.setOnClickListener(null)
        } catch (e: Exception) {
        }

        // View 의 OnTouchListener 비활성화
        view?.setOnTouchListener(null)

        // View 의 OnLongClickListener 비활성화
        view?.setOnLongClickListener(null)

        // ViewGroup 의 모든 자식뷰 정리 수행
        if (view is ViewGroup) {
            // 자식이 가지고 있는 ViewGroup 재귀 호출
            if (view !is RecyclerView || releaseRecyclerViews) { // 이유는 아래 주석 참고
                // With releaseRecyclerViews false a RecyclerView's item views are skipped, but
                // they are still visited when the flag is true, before its adapter is dropped
                // below.
                for (i in 0 until view.childCount) {
                    releaseViewTree(view.getChildAt(i), releaseRecyclerViews)
                }
            }

            // ViewGroup 의 애니메이션 비활성화
            view.clearDisappearingChildren()
        }

        if (view is AdapterView<*>) {
            view.onItemClickListener = null
        }

        // RecyclerView 의 중첩 스크롤 정지 및 Adapter, ViewHolder 정리
        if (view is RecyclerView) {
            // Scrolling is stopped before the listeners are removed, so no scroll callback fires
            // into a half-cleared view.
            view.stopScroll()
            view.stopNestedScroll()
            view.clearOnScrollListeners()
            view.clearOnChildAttachStateChangeListeners()
            // RecyclerView Adapter 를 계속 참조 할 수 있으므로 별도의 조건문 추가
            if (releaseRecyclerViews) {
                // The pool is cleared before the adapter is set to null, so recycled holders that
                // are no longer attached are released too.
                view.recycledViewPool.clear()

                // RecyclerView 의 모든 자식뷰 제거
                view.adapter = null
            }
        }

        // ViewPager 의 Adapter 제거
        if (view is ViewPager) {
            // Dropping the adapter and page listeners cuts the pager's link to its pages and the
            // code that created them.
            view.adapter = null
            view.clearOnPageChangeListeners()
        }
        if (view is androidx.viewpager2.widget.ViewPager2) {
            view.adapter = null
        }

        // SwipeRefresh 레이아웃의 리스너 제거
        if (view is SwipeRefreshLayout) {
            view.setOnRefreshListener(null)
            view.setOnChildScrollUpCallback(null)
            // Refreshing is turned off before the layout is disabled, which stops any running
            // spinner animation.
            view.isRefreshing = false
            view.isEnabled = false
        }

        if (view is TextView) {
            view.clearComposingText()
            // Composing text is cleared first so no input-method span stays attached after the
            // text is set to null.
            view.text = null
        }

        // ImageView 의 Drawable 비활성화
        if (view is ImageView) {
            view.setImageBitmap(null)
        }

        // VideoView 의 MediaController 및 플레이 스톱, 비 활성화
        if (view is VideoView) {
            view.setMediaController(null)
            view.stopPlayback()
        }

        // WebView 종료, WebViewClient 및 WebChromeClient 비활성화
        if (view is WebView) {
            // A new default WebViewClient replaces the current one, and loading about:blank
            // unloads the current page.
            view.webViewClient = WebViewClient()
            view.webChromeClient = null
            view.loadUrl("about:blank")
        }

        // 포커스 해제
        view?.clearFocus()
    }

    /**
     * With clear true (from clearActivity) the fixes run now and again one second later with clear
     * false; only that second pass calls fixUserManagerContext, and only on API 17 or higher.
     */
    private fun releaseActivityLeaks(activity: Activity, clear: Boolean) {
        clearClipboardManager(activity)
        fixLoadedApkContext(activity)
        // LGContext
        fixLgContext(activity)
        fixDisplayManagerContext(activity)
        fixLayoutInflaterContext(activity)
        // AudioManager.java - mContext_static(Activity)
        fixAudioManagerContext(activity)
        // InputMethodManager.java - mNextServedView
        // InputMethodManager.java - mServedView
        clearInputMethodViews(activity)
        // Activity context 관련 정리가 모두 끝났으면 액티비티 레퍼런스 정리
        if (clear) {
            // 1초 정도 지나고 나서 레퍼런스를 정리 하도록 함
            cleanupHandler.sendMessageDelayed(Message.obtain(cleanupHandler, 0, WeakReference(activity)), 1000L)
            // 가비지 컬렉션 실행
            System.gc()
        } else {
            // UserManager - mContext - mOuterContext Leak
            if (Build.VERSION_CODES.JELLY_BEAN_MR1 <= Build.VERSION.SDK_INT) fixUserManagerContext(activity)
        }
    }

    @SuppressLint("PrivateApi")
    private fun clearClipboardManager(activity: Activity) {
        try {
            // ClipboardUIManager 인스턴스를 Application 으로 가져옴
            val clipClass = Class.forName("android.sec.clipboard.ClipboardUIManager")
            clipClass.getDeclaredMethod("getInstance", Context::class.java).apply {
                isAccessible = true
                // getInstance is static, so the receiver is null; the Application is passed
                // instead of the activity and the returned instance is discarded.
                invoke(null, activity.application)
            }
        } catch (e: Exception) {
        }
    }

    private fun fixDisplayManagerContext(activity: Activity) {
        try {
            // DisplayManager.java - mContext(Activity)
            // mContext system Leak
            val display = activity.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            // getDeclaredField only looks at the runtime class of the service, so a field declared
            // on a superclass is not found and the exception is swallowed.
            val mContextField = display.javaClass.getDeclaredField("mContext")
            mContextField.isAccessible = true
            val mContext = mContextField.get(display)
            // The field is replaced only when it holds this very activity, so references to other
            // activities are left alone.
            if (mContext == activity) {
                mContextField.set(display, activity.applicationContext)
            }
        } catch (e: Exception) {
        }
    }

    private fun clearInputMethodViews(activity: Activity) {
        try {
            val service = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Both fields are looked up before either is changed; if either lookup fails, neither
            // view is cleared.
            val servedViewField = InputMethodManager::class.java.getDeclaredField("mServedView")
            val nextServedViewField = InputMethodManager::class.java.getDeclaredField("mNextServedView")

            servedViewField.isAccessible = true
            nextServedViewField.isAccessible = true

            val servedView = servedViewField.get(service) as? View
            // Only views whose context equals this activity are cleared; a null field gives a null
            // context and is left as it is.
            if (activity == servedView?.context) {
                servedViewField.set(service, null)
            }

            val nextServedView = nextServedViewField.get(service) as? View
            if (activity == nextServedView?.context) {
                nextServedViewField.set(service, null)
            }
        } catch (e: Exception) {
        }
    }

    private fun fixLgContext(activity: Activity) {
        try {
            // LGContextHelper - mLGContext - mContext(Activity)
            val c = Class.forName("com.lge.loader.LGContextHelper")
            val mLGContextField = c.getDeclaredField("mLGContext")
            mLGContextField.isAccessible = true
            // Passing null to get reads mLGContext as a static field.
            val mLGContext = mLGContextField.get(null)
            val mContextField = mLGContext.javaClass.getDeclaredField("mContext")
            mContextField.isAccessible = true
            val mContext = mContextField.get(mLGContext)
            if (mContext == activity) {
                mContextField.set(mLGContext, activity.applicationContext)
            }
        } catch (e: Exception) {
        }
    }

    fun clearActivity(activity: Activity, releaseRecyclerViews : Boolean = true) {
        val window = activity.window
        val contentView = window.decorView
        // The decor view is the root of the whole window, so every view of the activity is visited
        // before the service fixes run.
        releaseViewTree(contentView, releaseRecyclerViews)
        releaseActivityLeaks(activity, true)
    }

    fun clearFragment(fragment: Fragment, releaseRecyclerViews : Boolean = true) {
        // 시스템 애니메이션인 경우 애니메이션 처리가 완료될 때 까지 기다려야함
        if (null == fragment.exitTransition && null == fragment.enterTransition) {
            // When a transition is set, the view is only cleaned by the delayed message, once the
            // animation has had 1.5 seconds to finish.
            releaseViewTree(fragment.view, releaseRecyclerViews)
        }
        // Example: releaseRecyclerViews true gives arg1 = 1, which the handler turns back into
        // true; without transitions the tree is walked twice.
        cleanupHandler.sendMessageDelayed(Message.obtain(cleanupHandler, 0, if (releaseRecyclerViews) 1 else 0, 0, WeakReference(fragment.view)), 1500L)
    }

    private fun fixLayoutInflaterContext(activity: Activity) {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // LayoutInflater.java - mContext(Activity)
        var mContextField: Field? = null
        val c = inflater.javaClass
        try {
            // mContext is read from the superclass of the concrete inflater type; if that class
            // does not declare it, the exception leaves the inflater unchanged.
            mContextField = c.superclass?.getDeclaredField("mContext")
            mContextField?.isAccessible = true
            val mContext = mContextField?.get(inflater)
            if (mContext == activity) {
                mContextField?.set(inflater, activity.applicationContext)
            }
        } catch (e: Exception) {
        }
    }

    private fun fixLoadedApkContext(activity: Activity) {
        try {
            // Application - mLoadedApk - mResources - mParallelLoadingContext - mOuterContext(Activity)
            val application = activity.application
            // Four private fields are read in a chain, and only the last step writes; a failure at
            // any step leaves every object untouched.
            val mLoadedApkField = Class.forName("android.app.Application").getDeclaredField("mLoadedApk")
            mLoadedApkField.isAccessible = true
            val mLoadedApk = mLoadedApkField[application]
            val mResourcesField = mLoadedApk.javaClass.getDeclaredField("mResources")
            mResourcesField.isAccessible = true
            val mResources = mResourcesField[mLoadedApk]
            val mParallelLoadingContextField = mResources.javaClass.getDeclaredField("mParallelLoadingContext")
            mParallelLoadingContextField.isAccessible = true
            val mParallelLoadingContext = mParallelLoadingContextField[mResources]
            val mOuterContextField = mParallelLoadingContext.javaClass.getDeclaredField("mOuterContext")
            mOuterContextField.isAccessible = true
            val mOuterContext = mOuterContextField[mParallelLoadingContext]
            if (mOuterContext == activity) {
                mOuterContextField[mParallelLoadingContext] = activity.applicationContext
            }
        } catch (e: Exception) {
        }
    }

    private fun fixUserManagerContext(activity: Activity) {
        try {
            // UserManager.java - mContext - mOuterContext* (Activity)
            val userManager = activity
                .getSystemService(Context.USER_SERVICE) as UserManager
            // mContext is read from the UserManager, and mOuterContext from that context object's
            // own runtime class.
            val contextField = userManager
                .javaClass.getDeclaredField("mContext")
            contextField.isAccessible = true
            val context = contextField[userManager]
            val outerContextField = context.javaClass
                .getDeclaredField("mOuterContext")
            outerContextField.isAccessible = true
            val outerContext = outerContextField[context]
            if (outerContext == activity) {
                outerContextField[context] = activity.applicationContext
            }
        } catch (e: Exception) {
        }
    }

    private fun fixAudioManagerContext(activity: Activity) {
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // AudioManager.java - mContext_static(Activity)
        val mContext_staticField: Field
        val c = audioManager.javaClass
        try {
            // The AudioManager is fetched outside the try, and only the field lookup, read and
            // write are guarded.
            mContext_staticField = c.getDeclaredField("mContext_static")
            mContext_staticField.isAccessible = true
            val mContext_static = mContext_staticField[audioManager]
            if (mContext_static == activity) {
                mContext_staticField[audioManager] = activity.applicationContext
            }
        } catch (e: Exception) {
        }
    }
}
