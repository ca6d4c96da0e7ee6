package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.google.android.gms.internal.measurement.zzle;
import java.security.SecureRandom;
import java.util.List;

/**
 * Each method here keeps the static fields b and c within 0..127 by taking every update modulo
 * 128.
 */
public class zzke implements zzgt
{
    static int b;
    static int c=1;
    private static volatile zzke zza;
    private static long e;
    private zzid zzi;
    private boolean zzl;
    private boolean zzm;
    private long zzn;
    private List<Runnable> zzo;
    private int zzp;
    private int zzq;
    private boolean zzr;
    private List<Long> zzw;
    private boolean zzk_2=false;
    private final zzga zzj;
    private zzfu zzb;

    public final zzkm zzj()
    {
        int i=2%2;
        int counter=b+33;
        c=counter%128;
        int parity=counter%2;
        zzkm result=zzj.zzi();
        int counterAfter=c+37;
        b=counterAfter%128;
        int parityAfter=counterAfter%2;
        return result;
    }

    private final void zzw()
    {
        int i=2%2;
        int counter=b+115;
        c=counter%128;
        if(counter%2==0)
        {
            zzj.zzq().zzd();
            throw null;
        }
        zzj.zzq().zzd();
        int counterAfter=b+103;
        c=counterAfter%128;
        if(counterAfter%2==0)
        {
            int trap=44/0;
        }
    }

    /**
     * Returns quietly only when zzk_2 is true. Any call made while it is false throws
     * IllegalStateException with the text placed in result[0] by f.
     */
    final void zzk()
    {
        int i=2%2;
        int counter=b+65;
        int next=counter%128;
        zzke.c=next;
        int parity=counter%2;
        if(zzk_2)
        {
            next+=81;
            b=next%128;
            if(next%2!=0)
            {
                int trap=72/0;
            }
            return;
        }
        // f decodes the message into result[0]
        int offset=6471-TextUtils.lastIndexOf("",'0',0,0);
        char key=(char)(20583-Gravity.getAbsoluteGravity(0,0));
        float maxVolume=AudioTrack.getMaxVolume();
        int length=36-(maxVolume>0.0F?1:maxVolume==0.0F?0:-1);
        Object[] result=new Object[1];
        f(offset,key,length,result);
        String message=((String)result[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * A null component, or one whose zzaj() reports false, ends in IllegalStateException. Only a
     * non-null component answering true returns normally.
     */
    private static void zzb(zzkb component)
    {
        int i=2%2;
        int counter=zzke.c+21;
        int next=counter%128;
        b=next;
        present:
        {
            if(counter%2!=0)
            {
                int trap=65/0;
                if(component==null)
                {
                    break present;
                }
            }
            else if(component==null)
            {
                break present;
            }
            next+=27;
            zzke.c=next%128;
            if(next%2==0)
            {
                component.zzaj();
                ((Object)null).hashCode();
                throw null;
            }
            if(component.zzaj())
            {
                int counterAfter=b+97;
                zzke.c=counterAfter%128;
                if(counterAfter%2==0)
                {
                    throw null;
                }
                return;
            }
            // The message is the text from f followed by the component's class, so the failing
            // type shows in the exception text.
            String className=String.valueOf(component.getClass());
            // The builder is sized for the class text plus 27 characters, so a 40-character class
            // name gives 67. It still grows if the text from f is longer.
            int capacity=String.valueOf(className).length()+27;
            StringBuilder builder=new StringBuilder(capacity);
            int offset=(ViewConfiguration.getTapTimeout()>>16)+3648;
            long uptimeMillis=SystemClock.uptimeMillis();
            char key=(char)(44311-(uptimeMillis<0L?-1:uptimeMillis==0L?0:1));
            float minVolume=AudioTrack.getMinVolume();
            int length=(minVolume>0.0F?1:minVolume==0.0F?0:-1)+27;
            Object[] result=new Object[1];
            f(offset,key,length,result);
            String message=builder.append(((String)result[0]).intern()).append(className).toString();
            throw new IllegalStateException(message);
        }
        float complexToFraction=TypedValue.complexToFraction(0,0.0F,0.0F);
        int offset=(complexToFraction>0.0F?1:complexToFraction==0.0F?0:-1)+3675;
        char key=(char)(-1-TextUtils.lastIndexOf("",'0'));
        int length=(ViewConfiguration.getMaximumFlingVelocity()>>16)+28;
        Object[] result=new Object[1];
        f(offset,key,length,result);
        String message=((String)result[0]).intern();
        throw new IllegalStateException(message);
    }

    // day count of the current time shifted by a stored random offset
    private final long zzx()
    {
        try
        {
            int i=2%2;
            long currentTimeMillis=zzj.zzm().currentTimeMillis();
            zzff store=zzj.zzc();
            store.zzaa();
            store.zzd();
            // A stored value of 0 means no offset has been chosen yet, so one is drawn once and
            // then persisted.
            long randomOffset=store.zzg.zza();
            if(randomOffset==0L)
            {
                SecureRandom random=store.zzp().zzh();
                int counter=b+9;
                c=counter%128;
                int parity=counter%2;
                int intValue;
                try
                {
                    // nextInt(86400000) yields 0..86399999, one day's worth of milliseconds.
                    Object[] args={86400000};
                    intValue=(Integer)Class.forName("java.security.SecureRandom").getMethod("nextInt",int.class)
                            .invoke(random,args);
                }
                catch(Throwable invocationError)
                {
                    // Method.invoke wraps anything nextInt throws in InvocationTargetException.
                    // The cause is rethrown so callers see the underlying error, and the wrapper
                    // itself is thrown when there is no cause.
                    Throwable cause=invocationError.getCause();
                    if(cause!=null)
                    {
                        throw cause;
                    }
                    throw invocationError;
                }
                // Adding 1 keeps the offset in 1..86400000, so a persisted value is never 0 and is
                // never redrawn.
                randomOffset=intValue+1L;
                store.zzg.zza(randomOffset);
            }
            // This is integer division by 86400000 ms. For example, a current time of 172,800,000
            // plus an offset of 43,200,000 gives 216,000,000, which is day 2. The offset moves
            // where day boundaries fall, but each day stays one full day long.
            long days=(currentTimeMillis+randomOffset)/1000L/60L/60L/24L;
            int counterAfter=c+23;
            b=counterAfter%128;
            int parityAfter=counterAfter%2;
            return days;
        }
        catch(Throwable thrown)
        {
            throw rethrow$(thrown);
        }
    }

    /**
     * Looks up the app record for s. If the record is missing or its zzl() is empty, s is only
     * logged and the event goes no further.
     */
    final void zza(zzan event,String s)
    {
        int i=2%2;
        zzg app=zze().zzb(s);
        if(app!=null)
        {
            int counter=zzke.b+35;
            zzke.c=counter%128;
            if(counter%2==0)
            {
                TextUtils.isEmpty(app.zzl());
                ((Object)null).hashCode();
                throw null;
            }
            if(!TextUtils.isEmpty(app.zzl()))
            {
                Boolean checkResult=zzb(app);
                // A null check result is not fatal. It logs only when event.zza differs from the
                // text placed in result[0] by f, then falls through and still builds the zzm and
                // passes the event on.
                if(checkResult==null)
                {
                    int counterNull=zzke.c+123;
                    zzke.b=counterNull%128;
                    int parityNull=counterNull%2;
                    int offset=TextUtils.getTrimmedLength("")+1405;
                    char key=(char)(725-TextUtils.indexOf("","",0));
                    int length=3-(ViewConfiguration.getMaximumDrawingCacheSize()>>24);
                    Object[] result=new Object[1];
                    f(offset,key,length,result);
                    if(!((String)result[0]).intern().equals(event.zza))
                    {
                        zzey logger=zzj.zzr().zzi();
                        int messageOffset=Color.rgb(0,0,0)+16781995;
                        char messageKey=(char)(android.os.Process.myTid()>>22);
                        long elapsedRealtime=SystemClock.elapsedRealtime();
                        int messageLength=30-(elapsedRealtime<0L?-1:elapsedRealtime==0L?0:1);
                        Object[] message=new Object[1];
                        f(messageOffset,messageKey,messageLength,message);
                        logger.zza(((String)message[0]).intern(),zzew.zza(s));
                    }
                }
                else if(!checkResult)
                {
                    // A false check result logs and the event goes no further.
                    int counterFalse=zzke.b+101;
                    zzke.c=counterFalse%128;
                    int parityFalse=counterFalse%2;
                    zzey logger=zzj.zzr().zzf();
                    Object appKey=zzew.zza(s);
                    int offset=View.getDefaultSize(0,0)+4808;
                    char key=(char)((ViewConfiguration.getLongPressTimeout()>>16)+25871);
                    int length=48-TextUtils.lastIndexOf("",'0',0);
                    Object[] result=new Object[1];
                    f(offset,key,length,result);
                    logger.zza(((String)result[0]).intern(),appKey);
                    return;
                }
                String firstText=app.zze();
                String secondText=app.zzl();
                long firstNumber=app.zzm();
                String thirdText=app.zzn();
                long secondNumber=app.zzo();
                long thirdNumber=app.zzp();
                boolean firstFlag=app.zzr();
                String fourthText=app.zzi();
                long fourthNumber=app.zzae();
                boolean secondFlag=app.zzaf();
                boolean thirdFlag=app.zzag();
                String fifthText=app.zzf();
                Boolean optionalFlag=app.zzah();
                long fifthNumber=app.zzq();
                List<String> names=app.zzai();
                String sixthText;
                // sixthText is filled only when zzle.zzb() and the zzap.zzcc setting for app.zzc()
                // are both true. Otherwise null is passed.
                if(zzle.zzb())
                {
                    int counterFeature=zzke.b+27;
                    zzke.c=counterFeature%128;
                    int parityFeature=counterFeature%2;
                    if(zzj.zzb().zze(app.zzc(),zzap.zzcc))
                    {
                        int counterRead=zzke.b+107;
                        zzke.c=counterRead%128;
                        if(counterRead%2==0)
                        {
                            app.zzg();
                            throw null;
                        }
                        sixthText=app.zzg();
                    }
                    else
                    {
                        sixthText=null;
                    }
                }
                else
                {
                    sixthText=null;
                }
                // Argument positions in this constructor matter. The literal null, false, 0L and 0
                // arguments are the same for every event built here.
                zza(event,
                        new zzm(s,firstText,secondText,firstNumber,thirdText,secondNumber,thirdNumber,null,firstFlag,false,
                        fourthText,fourthNumber,0L,0,secondFlag,thirdFlag,false,fifthText,optionalFlag,fifthNumber,names,
                        sixthText));
                int counterDone=zzke.b+57;
                zzke.c=counterDone%128;
                int parityDone=counterDone%2;
                return;
            }
            int counterEmpty=zzke.b+113;
            zzke.c=counterEmpty%128;
            int parityEmpty=counterEmpty%2;
        }
        // Reached only when there is no app record for s or its zzl() is empty.
        zzey logger=zzj.zzr().zzw();
        int offset=View.resolveSizeAndState(0,0,0)+4857;
        long packedPositionForChild=ExpandableListView.getPackedPositionForChild(0,0);
        char key=(char)(-1-(packedPositionForChild<0L?-1:packedPositionForChild==0L?0:1));
        int length=37-(android.os.Process.getThreadPriority(0)+20>>6);
        Object[] result=new Object[1];
        f(offset,key,length,result);
        logger.zza(((String)result[0]).intern(),s);
    }
}
