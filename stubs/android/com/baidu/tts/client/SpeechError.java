// Stand-in for the Baidu speech SDK's SpeechError (com.baidu.tts.client): the error a
// SpeechSynthesizerListener receives. The code reads none of its members.
package com.baidu.tts.client;

/**
 * Empty here, whereas the SDK's SpeechError carries a code and a description.
 */
public class SpeechError {
}
