/*
 * Builds a fixed map from subscriber class to its subscriber description once, in the static
 * initializer, and answers EventBus lookups from that map through the SubscriberInfoIndex
 * interface instead of scanning classes by reflection. Each registered class declares one or more
 * methods named messageEventBus, each tied to a single event type. The map is filled before any
 * instance can be used and is only read afterwards, so lookups need no locking.
 */
package org.greenrobot.eventbusperf;

import com.ixretro.teenagerapp.entity.EventBusBean;
import com.ixretro.teenagerapp.entity.KillMatchEventBus;
import com.ixretro.teenagerapp.entity.WXPayResultBean;
import com.ixretro.teenagerapp.entity.eventbus.ChangeCityEventBus;
import com.ixretro.teenagerapp.entity.eventbus.ParentModifyChildBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class; HashMap.put replaces an existing key, so registering the same
     * class twice would silently drop the first entry. Every method of a class must therefore go
     * into a single putIndex call.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument lets EventBus also look for subscriber methods in the superclass of
        // each registered class.
        putIndex(new SimpleSubscriberInfo(com.ixretro.teenagerapp.fragment.mine.MycourseListfragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("messageEventBus", EventBusBean.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.ixretro.teenagerapp.activity.match.CreateOrJoinTeamActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("messageEventBus", KillMatchEventBus.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.ixretro.teenagerapp.fragment.activity.ActivityDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("messageEventBus", ChangeCityEventBus.class),
        }));

        // Only this entry sets ThreadMode.MAIN, so this handler runs on the main thread; the other
        // entries use the EventBus default of POSTING, running on whichever thread posted the
        // event.
        putIndex(new SimpleSubscriberInfo(com.ixretro.teenagerapp.activity.pay.PayCenterActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("messageEventBus", WXPayResultBean.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.ixretro.teenagerapp.fragment.HomeFragmnet.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("messageEventBus", EventBusBean.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.ixretro.teenagerapp.activity.index.IndexMatchDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("messageEventBus", KillMatchEventBus.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.ixretro.teenagerapp.activity.match.TeamDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("messageEventBus", KillMatchEventBus.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.ixretro.teenagerapp.fragment.kc.KeChengTjfragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("messageEventBus", ChangeCityEventBus.class),
        }));

        // Two overloads of the same method name are told apart by event type, and both sit in one
        // entry because the map holds one description per class.
        putIndex(new SimpleSubscriberInfo(com.ixretro.teenagerapp.fragment.mine.ParentsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("messageEventBus", EventBusBean.class),
            new SubscriberMethodInfo("messageEventBus", ParentModifyChildBean.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.ixretro.teenagerapp.activity.IndexActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("messageEventBus", EventBusBean.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.ixretro.teenagerapp.activity.LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("messageEventBus", EventBusBean.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.ixretro.teenagerapp.fragment.match.MatchDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("messageEventBus", ChangeCityEventBus.class),
        }));

    }

    /**
     * The key comes from the info itself, so the class in each entry and the key under which it is
     * stored cannot disagree.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
