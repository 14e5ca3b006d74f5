/*
 * Draws a centred row of count filled rounded bars in one colour, the first widened by current_w.
 * The two-argument constructor reads size, spacing, count and colour from XML attributes, then
 * builds the Paint from them. setCurrentValu starts a background thread that raises temp toward
 * the given value in hundredths, posting a redraw every 10 ms. After the first layout the view
 * measures itself as a square of its larger side.
 */
package com.ixretro.teenagerapp.widge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixretro.teenagerapp.R;

public class TipView extends View
{
	private int count;
	private int color;
	private float size;
	private float margin;
	private float current_w;
	private Paint paint;
	
	float temp = 0;
	MyThread myThread = null;
	
	float currentValu = 0;
	int current = 0;//当前的个数是多少
	float current_x = 0;//当前的x是多少
	
	public TipView(Context context)
	{
		super(context);
	}
	
	public TipView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		getAttrs(attrs);
		init();
	}
	
	/**
	 * Values are read by index from the TipView styleable array, each falling back to the given
	 * default when the attribute is absent from the XML.
	 */
	private void getAttrs(AttributeSet attrs)
	{
		TypedArray typedArray = getResources().obtainAttributes(attrs,R.styleable.TipView);
		count = typedArray.getInt(2,0);
		color = typedArray.getColor(1,-1);
		size = typedArray.getDimension(4,5);
		margin = typedArray.getDimension(3,5);
		current_w = typedArray.getDimension(0,15);
		typedArray.recycle();//回收
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Before the first layout both sizes are 0, so the parent's specs are used as given.
		if(getWidth() > 0 && getHeight() > 0)
		{
			// 取宽高中较大者作为边长
			int width = Math.max(getWidth(),getHeight());
			int measureSpec = MeasureSpec.makeMeasureSpec(width,MeasureSpec.EXACTLY);
			super.onMeasure(measureSpec,measureSpec);
		}
		else
		{
			super.onMeasure(widthMeasureSpec,heightMeasureSpec);
		}
	}
	
	/**
	 * 初始化数据
	 */
	private void init()
	{
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);//设置画笔样式为填充
		paint.setColor(color);//设置画笔颜色
		paint.setAntiAlias( true);//设置抗锯齿
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		int x = getWidth() / 2;
		int y = getHeight() / 2;
		
		//初始化第一个点的位置
		float temp_x = x - (size + margin) * (count - 1) / 2 - current_w;
		float temp_y = y - size / 2;
		
		for(int i = 0; i < count; i++)
		{
			RectF rectF = null;
			if(i == 0)
			{
				current_x = temp_x + size + current_w;
				rectF = new RectF(temp_x,temp_y,current_x,temp_y + size);
			}
			else
			{
				rectF = new RectF(current_x + margin,temp_y,current_x + margin + size,temp_y + size);
				current_x = current_x + margin + size;
			}
			canvas.drawRoundRect(rectF,size / 2,size / 2,paint);
		}
	}
	
	/**
	 * 设置当前的值
	 *
	 * @param current
	 */
	public void setCurrentValu(int current)
	{
		this.current = current;
		currentValu = current;
		temp = 0;
		myThread = null;
		myThread = new MyThread();
		myThread.start();
	}
	
	public class MyThread extends Thread
	{
		@Override
		public void run()
		{
			// With a value of 0 or below the loop never runs; with 50, temp climbs by 0.5 per
			// pass, giving about 100 redraws.
			while(temp < currentValu)
			{
				temp += currentValu / 100;
				try
				{
					postInvalidate();//通知刷新
					Thread.sleep(10);
				}
				catch(InterruptedException e)
				{
					e.printStackTrace();
				}
			}
			//代表回执已经结束任务 关掉线程
			if(temp >= currentValu)
			{
				myThread.interrupt();
			}
		}
	}
}
