/*
 * Compiles and links the vertex and fragment sources into one program, then looks up every
 * attribute and uniform location once and keeps them in package-visible fields for the draw code.
 * Compile and link failures are only logged, so the object is still built and its locations may be
 * -1. use() must come before uniforms are set or anything is drawn, and destroy() releases the
 * program.
 */
package com.duowan.mobile.mediaproxy.glvideo.render.soft;

import android.opengl.GLES20;

import com.duowan.mobile.utils.YLog;

/**
 * One program for both frame kinds: formats 0 and 3 are RGB in the Y texture, any other is I420 in
 * the Y, U and V textures, turned into RGB by the BT.601 formula.
 */
class VideoShader {
	/**
	 * Multiplies each position by the camera's matrix and passes the texture coordinate through
	 * unchanged.
	 */
	private static final String VERTEX = "uniform mat4 uMatrix;attribute vec4 aPosition;attribute vec2 aTexCoord;"
			+ "varying vec2 vTexCoord;void main(){gl_Position=uMatrix*aPosition;vTexCoord=aTexCoord;}";
	/**
	 * Worked case: a Y sample of 0.0625 with U and V at 0.5 gives y = 0 and zero chroma, so the
	 * pixel is black.
	 */
	private static final String FRAGMENT = "precision mediump float;varying vec2 vTexCoord;uniform int uFormat;"
			+ "uniform sampler2D sY;uniform sampler2D sU;uniform sampler2D sV;void main(){"
			+ "if(uFormat==0||uFormat==3){gl_FragColor=vec4(texture2D(sY,vTexCoord).rgb,1.0);return;}"
			+ "float y=1.164*(texture2D(sY,vTexCoord).r-0.0625);float u=texture2D(sU,vTexCoord).r-0.5;"
			+ "float v=texture2D(sV,vTexCoord).r-0.5;gl_FragColor=vec4(y+1.596*v,y-0.391*u-0.813*v,y+2.018*u,1.0);}";

	int mProgram;
	int mPositionHandle;
	int mTextureHandle;
	int mMatrixHandle;
	int mFormat;
	int mSampleY;
	int mSampleU;
	int mSampleV;

	VideoShader() {
		mProgram = GLES20.glCreateProgram();
		int vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX);
		int fragment = compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT);
		GLES20.glAttachShader(mProgram, vertex);
		GLES20.glAttachShader(mProgram, fragment);
		GLES20.glLinkProgram(mProgram);
		int[] status = new int[1];
		GLES20.glGetProgramiv(mProgram, GLES20.GL_LINK_STATUS, status, 0);
		// A status of 0 means the link failed; the log carries GL's info text.
		if (status[0] == 0) {
			YLog.error("VideoShader", "link: " + GLES20.glGetProgramInfoLog(mProgram));
		}
		// Flagged only; they go with the program.
		GLES20.glDeleteShader(vertex);
		GLES20.glDeleteShader(fragment);
		// A location is -1 when the linked program lacks the name, and GL ignores uniform calls
		// made with -1.
		mPositionHandle = GLES20.glGetAttribLocation(mProgram, "aPosition");
		mTextureHandle = GLES20.glGetAttribLocation(mProgram, "aTexCoord");
		mMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uMatrix");
		mFormat = GLES20.glGetUniformLocation(mProgram, "uFormat");
		mSampleY = GLES20.glGetUniformLocation(mProgram, "sY");
		mSampleU = GLES20.glGetUniformLocation(mProgram, "sU");
		mSampleV = GLES20.glGetUniformLocation(mProgram, "sV");
	}

	private static int compile(int type, String source) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		int[] status = new int[1];
		GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
		if (status[0] == 0) {
			YLog.error("VideoShader", "compile: " + GLES20.glGetShaderInfoLog(shader));
		}
		// Returned even when compilation failed; linking then fails and is logged by the
		// constructor.
		return shader;
	}

	void use() {
		GLES20.glUseProgram(mProgram);
	}

	void destroy() {
		GLES20.glDeleteProgram(mProgram);
	}
}
