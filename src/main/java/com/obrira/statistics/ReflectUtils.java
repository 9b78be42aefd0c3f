/*
 * Calls public methods by name through reflection and returns the result or null. The call can
 * target an object or a class looked up by name. Both entry points go through invokeOn, which uses
 * getMethod. Only public methods, inherited ones included, are found, and the parameter types must
 * match exactly.
 */
package com.obrira.statistics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtils {
   public static Object invokeMethod(Object target, String methodName, Class[] paramTypes, Object... args) throws Exception {
      Object result = null;
      if(target != null && methodName != null) {
         try {
            Class targetClass = target.getClass();
            if(targetClass == null) {
               return null;
            }

            // Any lookup or invocation failure returns null, including an exception thrown by the
            // target method. A null result therefore looks the same as a void or null return.
            result = invokeOn(targetClass, methodName, target, paramTypes, args);
         } catch (Exception e) {
            return null;
         }
      }

      return result;
   }

   private static Object invokeOn(Class targetClass, String methodName, Object target, Class[] paramTypes, Object... args) throws Exception {
      Object result = null;
      if(targetClass != null) {
         if(methodName == null) {
            result = null;
         } else {
            Method method = targetClass.getMethod(methodName, paramTypes);
            result = null;
            if(method != null) {
               result = method.invoke(target, args);
            }
         }
      }

      return result;
   }

   public static Object invokeStatic(String className, String methodName, Class[] paramTypes, Object... args) throws Exception {
      Object result;
      try {
         // With a null target, invoke calls a static method. For an instance method, the call
         // throws and null comes back.
         result = invokeOn(Class.forName(className), methodName, null, paramTypes, args);
      } catch (InvocationTargetException | IllegalAccessException | ClassNotFoundException | NoSuchMethodException e) {
         e.printStackTrace();
         return null;
      } catch (Exception e) {
         return null;
      }

      return result;
   }
}
